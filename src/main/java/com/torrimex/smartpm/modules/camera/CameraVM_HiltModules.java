/*
 * Registers CameraVM with Hilt: BindsModule binds it into a ViewModel map under its class name,
 * and KeyModule contributes that same name to a String set.
 */
package com.torrimex.smartpm.modules.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraVM_HiltModules {
  private CameraVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.camera.CameraVM")
    public abstract ViewModel binds(CameraVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey on binds so that both entries refer to CameraVM.
      return "com.torrimex.smartpm.modules.camera.CameraVM";
    }
  }
}
