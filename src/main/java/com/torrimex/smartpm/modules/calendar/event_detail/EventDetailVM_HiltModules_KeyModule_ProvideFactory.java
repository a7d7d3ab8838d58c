/*
 * Wraps the key module's string as a Dagger Factory. get() and provide() both return
 * KeyModule.provide() after a null check, and since the class holds no state, the single instance
 * in InstanceHolder can be shared.
 */
package com.torrimex.smartpm.modules.calendar.event_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key is never
    // handed on.
    return Preconditions.checkNotNullFromProvides(EventDetailVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final EventDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
