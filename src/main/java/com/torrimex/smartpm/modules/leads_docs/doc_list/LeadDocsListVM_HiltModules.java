/*
 * Registers LeadDocsListVM for view-model lookup. BindsModule places it in a map of ViewModel
 * under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadDocsListVM_HiltModules {
  private LeadDocsListVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM")
    public abstract ViewModel binds(LeadDocsListVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM";
    }
  }
}
