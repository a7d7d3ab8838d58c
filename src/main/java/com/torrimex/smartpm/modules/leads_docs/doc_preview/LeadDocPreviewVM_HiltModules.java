/*
 * Registers LeadDocPreviewVM for view-model lookup. BindsModule puts it into a map of ViewModel
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadDocPreviewVM_HiltModules {
  private LeadDocPreviewVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM")
    public abstract ViewModel binds(LeadDocPreviewVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM";
    }
  }
}
