/*
 * Builds and wires the application's dependency graph as a tree of nested components. The public
 * Builder produces SingletonCImpl, the root that owns app-wide objects: the Room databases, the
 * logging chain, the Retrofit network stack, the preferences DataStore, WorkManager, theme
 * storage, connectivity observer and worker factories. Child components are made on demand through
 * their builders: activity-retained, then activity, then fragment and view, plus view-model and
 * service components. Each child keeps references to its ancestors and reads their provider fields
 * to reach shared instances. Providers are index-based SwitchingProviders that construct an object
 * in a switch. App-wide ones are wrapped for caching, while view-model ones build a new instance
 * on every get().
 */
package com.torrimex.smartpm;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.database.room.DatabaseModule;
import com.torrimex.smartpm.database.room.DatabaseModule_ProvideAppDatabaseFactory;
import com.torrimex.smartpm.logging.AppLogger;
import com.torrimex.smartpm.logging.LogDao;
import com.torrimex.smartpm.logging.LogDatabase;
import com.torrimex.smartpm.logging.LoggingModule;
import com.torrimex.smartpm.logging.LoggingModule_ProvideLogDaoFactory;
import com.torrimex.smartpm.logging.LoggingModule_ProvideLogDatabaseFactory;
import com.torrimex.smartpm.modules.add_lead.AddNewLeadVM;
import com.torrimex.smartpm.modules.add_lead.AddNewLeadVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.CategoryListVM;
import com.torrimex.smartpm.modules.add_lead.CategoryListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.ClassificationListVM;
import com.torrimex.smartpm.modules.add_lead.ClassificationListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.ClientLabelListVM;
import com.torrimex.smartpm.modules.add_lead.ClientLabelListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.JobStatusListVM;
import com.torrimex.smartpm.modules.add_lead.JobStatusListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.JobTypeListVM;
import com.torrimex.smartpm.modules.add_lead.JobTypeListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.add_lead.LeadSourceListVM;
import com.torrimex.smartpm.modules.add_lead.LeadSourceListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.AppointmentsVM;
import com.torrimex.smartpm.modules.calendar.AppointmentsVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.CalendarDashboardVM;
import com.torrimex.smartpm.modules.calendar.CalendarDashboardVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.GridCalendarVM;
import com.torrimex.smartpm.modules.calendar.GridCalendarVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.project.ProjectVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.project.ProjectVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM;
import com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.event_list.EventListVM;
import com.torrimex.smartpm.modules.calendar.event_list.EventListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM;
import com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.camera.CameraVM;
import com.torrimex.smartpm.modules.camera.CameraVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.home.HomeVM;
import com.torrimex.smartpm.modules.home.HomeVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads.LeadVM;
import com.torrimex.smartpm.modules.leads.LeadVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM;
import com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads.lead_list.LeadListVM;
import com.torrimex.smartpm.modules.leads.lead_list.LeadListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM;
import com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocVM;
import com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM;
import com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM;
import com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.note.NoteListVM;
import com.torrimex.smartpm.modules.note.NoteListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.note.add_note.AddNoteVM;
import com.torrimex.smartpm.modules.note.add_note.AddNoteVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.note.reply_note.ReplyNoteVM;
import com.torrimex.smartpm.modules.note.reply_note.ReplyNoteVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.CompanyInformationVM;
import com.torrimex.smartpm.modules.on_boarding.CompanyInformationVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.ContactInfoVM;
import com.torrimex.smartpm.modules.on_boarding.ContactInfoVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.PaymentScreenVM;
import com.torrimex.smartpm.modules.on_boarding.PaymentScreenVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.SelectPackageVM;
import com.torrimex.smartpm.modules.on_boarding.SelectPackageVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM;
import com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM;
import com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.login.LoginVM;
import com.torrimex.smartpm.modules.on_boarding.login.LoginVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.on_boarding.splash.SplashVM;
import com.torrimex.smartpm.modules.on_boarding.splash.SplashVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.photo.gallery.GalleryVM;
import com.torrimex.smartpm.modules.photo.gallery.GalleryVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM;
import com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.SettingsVM;
import com.torrimex.smartpm.modules.settings.SettingsVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingsVM;
import com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingsVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM;
import com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.diagnostics.LogViewerVM;
import com.torrimex.smartpm.modules.settings.diagnostics.LogViewerVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.notification.NotificationListVM;
import com.torrimex.smartpm.modules.settings.notification.NotificationListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.permissions.PermissionListVM;
import com.torrimex.smartpm.modules.settings.permissions.PermissionListVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM;
import com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.sync.SyncVM;
import com.torrimex.smartpm.modules.sync.SyncVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.users.TagUsersVM;
import com.torrimex.smartpm.modules.users.TagUsersVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM;
import com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM;
import com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM;
import com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM;
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.network.NetworkModule;
import com.torrimex.smartpm.network.NetworkModule_GsonConverterFactoryFactory;
import com.torrimex.smartpm.network.NetworkModule_ProvideApiServiceFactory;
import com.torrimex.smartpm.network.NetworkModule_ProvideBaseUrlFactory;
import com.torrimex.smartpm.network.NetworkModule_ProvideHeaderInterceptorFactory;
import com.torrimex.smartpm.network.NetworkModule_ProvideOkHttpClientFactory;
import com.torrimex.smartpm.network.NetworkModule_ProvideRetrofitFactory;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.network.RetrofitApi;
import com.torrimex.smartpm.ui.theme.ThemeRepository;
import com.torrimex.smartpm.ui.theme.ThemeViewModel;
import com.torrimex.smartpm.ui.theme.ThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;
import com.torrimex.smartpm.utils.internet.InternetModule;
import com.torrimex.smartpm.utils.internet.InternetModule_ProvideInternetConnectivityFactory;
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker;
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker_AssistedFactory;
import com.torrimex.smartpm.workers.NotesSyncingWorker;
import com.torrimex.smartpm.workers.NotesSyncingWorker_AssistedFactory;
import com.torrimex.smartpm.workers.UploadWorker;
import com.torrimex.smartpm.workers.UploadWorker_AssistedFactory;
import com.torrimex.smartpm.workers.WorkerModule;
import com.torrimex.smartpm.workers.WorkerModule_ProvideWorkManagerFactory;
import com.torrimex.smartpm.workers.utils.LeadsSyncingWorker;
import com.torrimex.smartpm.workers.utils.LeadsSyncingWorker_AssistedFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zalrorel.mvvmdemo.database.datastore.DataStoreModule;
import com.zalrorel.mvvmdemo.database.datastore.DataStoreModule_GetDataStoreFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root holder of the graph. The only way in is builder(), which returns a Builder; the component
 * types it yields are declared in AppController_HiltComponents.
 */
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Private, so this outer class is never instantiated; it only groups the nested builders and
   * component implementations.
   */
  private DaggerAppController_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder. Building two of them gives two SingletonCImpl
   * graphs, each with its own cached databases, HTTP client and DataStore.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only ApplicationContextModule must be supplied. The
   * other four stored modules fall back to no-argument instances, and the deprecated setters keep
   * nothing.
   */
  public static final class Builder {
    /**
     * Required: build() rejects a null value here, because every context-dependent binding
     * (databases, DataStore, WorkManager, connectivity, Application for view models) reads its
     * context through this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When left null, build() replaces it with new DataStoreModule(), so callers only
     * set it to inject a custom instance.
     */
    private DataStoreModule dataStoreModule;

    private DatabaseModule databaseModule;

    private LoggingModule loggingModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Stores the module and returns this for chaining. Passing null throws from checkNotNull at
     * call time, not later in build(). Calling again replaces the earlier instance.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same contract as the other setters: null is rejected immediately, and a later call
     * overwrites the stored module.
     */
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is discarded, but the null check still runs, so passing null throws even
      // though nothing is kept.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // Only validates the argument. The worker factory used at runtime comes from
      // WorkerFactoryModule_ProvideFactoryFactory inside SingletonCImpl, not from this instance.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder internetModule(InternetModule internetModule) {
      // InternetModule needs no instance because its provider,
      // InternetModule_ProvideInternetConnectivityFactory.provideInternetConnectivity, is called
      // with only a Context. The object passed here is only null-checked.
      Preconditions.checkNotNull(internetModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      // Stored instance is used by the LogDatabase and LogDao provider cases, which pass it to the
      // static LoggingModule factory methods.
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Stored instance is passed to every network provider case: interceptor, OkHttpClient, Gson
      // converter, base URL, Retrofit and the API service.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder workerModule(WorkerModule workerModule) {
      // WorkManager is obtained from a static factory that takes only a Context, so a WorkerModule
      // instance is never needed. The argument is only checked for null.
      Preconditions.checkNotNull(workerModule);
      return this;
    }

    /**
     * Finalises the builder. Example: after builder().applicationContextModule(m).build(), the
     * other four modules are created with their no-argument constructors. Omitting
     * applicationContextModule makes the first line throw IllegalStateException.
     */
    public AppController_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the field is still null, so a missing context fails fast here rather than at the first
      // injection.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are filled into the builder's own fields, so a second build() on the same Builder
      // reuses these module instances. It still creates a fresh SingletonCImpl with its own
      // caches.
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The constructor argument order differs from the SingletonCImpl field order. Keep parameter
      // positions aligned when adding a module, since the types are distinct but the positions
      // matter.
      return new SingletonCImpl(applicationContextModule, dataStoreModule, databaseModule, loggingModule, networkModule);
    }
  }

  /**
   * Builds the innermost component for a View attached to a fragment. It carries all four ancestor
   * components so the child can reach any binding above it.
   */
  private static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set through view() and checked in build(). It stays null until view() is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected immediately. The returned builder is the same object, so chained calls
      // mutate one instance.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called. The View is passed into the
      // component constructor but not stored there.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds only ancestor references and declares no bindings of its own. Anything injected into
   * such a view resolves through the fragment, activity, retained or singleton component.
   */
  private static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept alongside the ancestor fields, so code inside the component can name the
     * current component the same way it names its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(). A fragment must be supplied through
   * fragment() before build().
   */
  private static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null check happens at set time. The fragment is later passed to FragmentCImpl's
      // constructor, which does not keep it.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppController_HiltComponents.FragmentC build() {
      // Without a prior fragment() call this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component with no bindings of its own. It exists to supply view-model factories
   * and to parent view-with-fragment components.
   */
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so the child component knows its fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so fragments resolve view models through the
     * same key set and the same activity-retained parent as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder bound to this fragment component and its ancestors.
      // Nothing is cached between calls.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a view component whose parent is an activity rather than a fragment. It carries only
   * the singleton, retained and activity components.
   */
  private static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at set time and returns the same builder for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Activity-parented view component. Like the fragment variant, it declares no bindings and only
   * forwards to its ancestors.
   */
  private static final class ViewCImpl extends AppController_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder(). It needs the Activity before
   * build().
   */
  private static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is refused here. The activity is handed to ActivityCImpl's constructor but not kept
      // by it.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppController_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It performs MainActivity field injection, supplies the view-model
   * key set and factories, and creates fragment and view child builders.
   */
  private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to child builders so fragments and views know which activity component they belong
     * to.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public entry point for MainActivity injection. It forwards to injectMainActivity2, which
     * sets the fields and returns the same instance.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Pairs the set of view-model keys with a fresh ViewModelCBuilder tied to this activity's
     * retained component. A new factory object is created on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists one key per view model the component can build: 56 entries, the same view models as
     * the 56 providers in ViewModelCImpl. Each key string comes from that view model's KeyModule
     * provide(). Adding a view model means adding it here and to the provider map, or only one
     * half of the lookup will know it.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AddDocVM_HiltModules_KeyModule_ProvideFactory.provide(), AddEventVM_HiltModules_KeyModule_ProvideFactory.provide(), AddNewLeadVM_HiltModules_KeyModule_ProvideFactory.provide(), AddNoteVM_HiltModules_KeyModule_ProvideFactory.provide(), AppointmentsVM_HiltModules_KeyModule_ProvideFactory.provide(), CalendarDashboardVM_HiltModules_KeyModule_ProvideFactory.provide(), CalendarHomeVM_HiltModules_KeyModule_ProvideFactory.provide(), CameraSettingsVM_HiltModules_KeyModule_ProvideFactory.provide(), CameraVM_HiltModules_KeyModule_ProvideFactory.provide(), CategoryListVM_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordVM_HiltModules_KeyModule_ProvideFactory.provide(), ClassificationListVM_HiltModules_KeyModule_ProvideFactory.provide(), ClientLabelListVM_HiltModules_KeyModule_ProvideFactory.provide(), ClientNameVM_HiltModules_KeyModule_ProvideFactory.provide(), CompanyInformationVM_HiltModules_KeyModule_ProvideFactory.provide(), CompanyListVM_HiltModules_KeyModule_ProvideFactory.provide(), ContactInfoVM_HiltModules_KeyModule_ProvideFactory.provide(), EventListVM_HiltModules_KeyModule_ProvideFactory.provide(), EventPreFillVM_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory.provide(), GalleryVM_HiltModules_KeyModule_ProvideFactory.provide(), GoogleMapVM_HiltModules_KeyModule_ProvideFactory.provide(), GridCalendarVM_HiltModules_KeyModule_ProvideFactory.provide(), HomeVM_HiltModules_KeyModule_ProvideFactory.provide(), JobStatusListVM_HiltModules_KeyModule_ProvideFactory.provide(), JobTypeListVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadDetailsVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadDocsListVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadListVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadSourceListVM_HiltModules_KeyModule_ProvideFactory.provide(), LeadVM_HiltModules_KeyModule_ProvideFactory.provide(), LogViewerVM_HiltModules_KeyModule_ProvideFactory.provide(), LoginVM_HiltModules_KeyModule_ProvideFactory.provide(), NoteListVM_HiltModules_KeyModule_ProvideFactory.provide(), NotificationListVM_HiltModules_KeyModule_ProvideFactory.provide(), PaymentScreenVM_HiltModules_KeyModule_ProvideFactory.provide(), PermissionListVM_HiltModules_KeyModule_ProvideFactory.provide(), PhotoListVM_HiltModules_KeyModule_ProvideFactory.provide(), PreviewEventVM_HiltModules_KeyModule_ProvideFactory.provide(), ProjectVM_HiltModules_KeyModule_ProvideFactory.provide(), ReplyNoteVM_HiltModules_KeyModule_ProvideFactory.provide(), SelectPackageVM_HiltModules_KeyModule_ProvideFactory.provide(), SettingsVM_HiltModules_KeyModule_ProvideFactory.provide(), SplashVM_HiltModules_KeyModule_ProvideFactory.provide(), SubCalendarVM_HiltModules_KeyModule_ProvideFactory.provide(), SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory.provide(), SyncStatusVM_HiltModules_KeyModule_ProvideFactory.provide(), SyncVM_HiltModules_KeyModule_ProvideFactory.provide(), TagUsersVM_HiltModules_KeyModule_ProvideFactory.provide(), ThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VendorListVM_HiltModules_KeyModule_ProvideFactory.provide(), WcAddTaskVM_HiltModules_KeyModule_ProvideFactory.provide(), WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory.provide(), WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory.provide(), WorkCenterVM_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time. The resulting ViewModelCImpl is parented by the
      // activity-retained component, not by this activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call, carrying this activity component so the fragment can delegate
      // view-model lookups back here.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder per call for views attached directly to the activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the themeRepository field through MainActivity_MembersInjector. The value comes from a
     * cached singleton provider, so MainActivity and every ThemeViewModel share one
     * ThemeRepository.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectThemeRepository(instance, singletonCImpl.themeRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two inputs a view-model component needs, a SavedStateHandle and a
   * ViewModelLifecycle, before build().
   */
  private static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at set time. The handle becomes the one passed to every view model built
      // by the resulting component.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected at set time. The lifecycle is needed to pass build(), but it is not
      // stored on the component.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewModelC build() {
      // Both requirements are checked in order. A missing SavedStateHandle throws before the
      // lifecycle is even examined.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for view models. It owns one provider per view model, built once in initialize, and
   * exposes them through a map keyed by fully qualified class name.
   */
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Shared by every view model this component creates. Each SwitchingProvider case reads it
     * through viewModelCImpl.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these 56 fields holds an unscoped SwitchingProvider, so every get() constructs a new
     * view model. Retention across configuration changes must come from whoever stores the result,
     * not from these providers.
     */
    private Provider<AddDocVM> addDocVMProvider;

    private Provider<AddEventVM> addEventVMProvider;

    private Provider<AddNewLeadVM> addNewLeadVMProvider;

    private Provider<AddNoteVM> addNoteVMProvider;

    private Provider<AppointmentsVM> appointmentsVMProvider;

    private Provider<CalendarDashboardVM> calendarDashboardVMProvider;

    private Provider<CalendarHomeVM> calendarHomeVMProvider;

    private Provider<CameraSettingsVM> cameraSettingsVMProvider;

    private Provider<CameraVM> cameraVMProvider;

    private Provider<CategoryListVM> categoryListVMProvider;

    private Provider<ChangePasswordVM> changePasswordVMProvider;

    private Provider<ClassificationListVM> classificationListVMProvider;

    private Provider<ClientLabelListVM> clientLabelListVMProvider;

    private Provider<ClientNameVM> clientNameVMProvider;

    private Provider<CompanyInformationVM> companyInformationVMProvider;

    private Provider<CompanyListVM> companyListVMProvider;

    private Provider<ContactInfoVM> contactInfoVMProvider;

    private Provider<EventListVM> eventListVMProvider;

    private Provider<EventPreFillVM> eventPreFillVMProvider;

    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;

    private Provider<GalleryVM> galleryVMProvider;

    private Provider<GoogleMapVM> googleMapVMProvider;

    private Provider<GridCalendarVM> gridCalendarVMProvider;

    private Provider<HomeVM> homeVMProvider;

    private Provider<JobStatusListVM> jobStatusListVMProvider;

    private Provider<JobTypeListVM> jobTypeListVMProvider;

    private Provider<LeadDetailsVM> leadDetailsVMProvider;

    private Provider<LeadDocPreviewVM> leadDocPreviewVMProvider;

    private Provider<LeadDocsListVM> leadDocsListVMProvider;

    private Provider<LeadListVM> leadListVMProvider;

    private Provider<LeadSourceListVM> leadSourceListVMProvider;

    private Provider<LeadVM> leadVMProvider;

    private Provider<LogViewerVM> logViewerVMProvider;

    private Provider<LoginVM> loginVMProvider;

    private Provider<NoteListVM> noteListVMProvider;

    private Provider<NotificationListVM> notificationListVMProvider;

    private Provider<PaymentScreenVM> paymentScreenVMProvider;

    private Provider<PermissionListVM> permissionListVMProvider;

    private Provider<PhotoListVM> photoListVMProvider;

    private Provider<PreviewEventVM> previewEventVMProvider;

    private Provider<ProjectVM> projectVMProvider;

    private Provider<ReplyNoteVM> replyNoteVMProvider;

    private Provider<SelectPackageVM> selectPackageVMProvider;

    private Provider<SettingsVM> settingsVMProvider;

    private Provider<SplashVM> splashVMProvider;

    private Provider<SubCalendarVM> subCalendarVMProvider;

    private Provider<SubLeadMenuVM> subLeadMenuVMProvider;

    private Provider<SyncStatusVM> syncStatusVMProvider;

    private Provider<SyncVM> syncVMProvider;

    private Provider<TagUsersVM> tagUsersVMProvider;

    private Provider<ThemeViewModel> themeViewModelProvider;

    private Provider<VendorListVM> vendorListVMProvider;

    private Provider<WcAddTaskVM> wcAddTaskVMProvider;

    private Provider<WcTaskDetailsVM> wcTaskDetailsVMProvider;

    private Provider<WorkCenterDashboardVM> workCenterDashboardVMProvider;

    private Provider<WorkCenterVM> workCenterVMProvider;

    /**
     * Stores the parents and the handle before calling initialize. The providers capture
     * viewModelCImpl, and their get() later reads savedStateHandle from it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns all 56 providers. Each gets the index its SwitchingProvider.get() switch uses to
     * choose the constructor. An index here that does not match the switch case would build the
     * wrong class and fail only at the unchecked cast site.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Index 0 maps to the AddDocVM case. Indices follow the alphabetical order of the view-model
      // class names, up to 55.
      this.addDocVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addEventVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addNewLeadVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addNoteVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.appointmentsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.calendarDashboardVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.calendarHomeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cameraSettingsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cameraVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.categoryListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.changePasswordVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.classificationListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.clientLabelListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.clientNameVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.companyInformationVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.companyListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.contactInfoVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.eventListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.eventPreFillVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.forgotPasswordVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.galleryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.googleMapVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.gridCalendarVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.homeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.jobStatusListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.jobTypeListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.leadDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.leadDocPreviewVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.leadDocsListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.leadListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.leadSourceListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.leadVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.logViewerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.loginVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.noteListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.notificationListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.paymentScreenVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.permissionListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.photoListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.previewEventVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.projectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.replyNoteVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.selectPackageVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.settingsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.splashVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.subCalendarVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.subLeadMenuVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.syncStatusVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.syncVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.tagUsersVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.themeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.vendorListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.wcAddTaskVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.wcTaskDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.workCenterDashboardVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      // Last index, 55. Any new provider must take an unused index and add the matching case, or
      // get() reaches the default branch and throws AssertionError.
      this.workCenterVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
    }

    /**
     * Builds a new ImmutableMap on every call, but the Provider values are the fields created once
     * in initialize, so repeated calls return the same providers.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // builderWithExpectedSize(56) presizes for the 56 entries. Keys are fully qualified class
      // names; a duplicate key would make Guava's build() throw IllegalArgumentException. The raw
      // Provider casts let typed providers stand in as Provider<ViewModel>. Example: key
      // com.torrimex.smartpm.modules.home.HomeVM returns homeVMProvider, index 23, which builds a
      // new HomeVM.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(56).put("com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocVM", ((Provider) addDocVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM", ((Provider) addEventVMProvider)).put("com.torrimex.smartpm.modules.add_lead.AddNewLeadVM", ((Provider) addNewLeadVMProvider)).put("com.torrimex.smartpm.modules.note.add_note.AddNoteVM", ((Provider) addNoteVMProvider)).put("com.torrimex.smartpm.modules.calendar.AppointmentsVM", ((Provider) appointmentsVMProvider)).put("com.torrimex.smartpm.modules.calendar.CalendarDashboardVM", ((Provider) calendarDashboardVMProvider)).put("com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM", ((Provider) calendarHomeVMProvider)).put("com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingsVM", ((Provider) cameraSettingsVMProvider)).put("com.torrimex.smartpm.modules.camera.CameraVM", ((Provider) cameraVMProvider)).put("com.torrimex.smartpm.modules.add_lead.CategoryListVM", ((Provider) categoryListVMProvider)).put("com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM", ((Provider) changePasswordVMProvider)).put("com.torrimex.smartpm.modules.add_lead.ClassificationListVM", ((Provider) classificationListVMProvider)).put("com.torrimex.smartpm.modules.add_lead.ClientLabelListVM", ((Provider) clientLabelListVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM", ((Provider) clientNameVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.CompanyInformationVM", ((Provider) companyInformationVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM", ((Provider) companyListVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.ContactInfoVM", ((Provider) contactInfoVMProvider)).put("com.torrimex.smartpm.modules.calendar.event_list.EventListVM", ((Provider) eventListVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM", ((Provider) eventPreFillVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM", ((Provider) forgotPasswordVMProvider)).put("com.torrimex.smartpm.modules.photo.gallery.GalleryVM", ((Provider) galleryVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM", ((Provider) googleMapVMProvider)).put("com.torrimex.smartpm.modules.calendar.GridCalendarVM", ((Provider) gridCalendarVMProvider)).put("com.torrimex.smartpm.modules.home.HomeVM", ((Provider) homeVMProvider)).put("com.torrimex.smartpm.modules.add_lead.JobStatusListVM", ((Provider) jobStatusListVMProvider)).put("com.torrimex.smartpm.modules.add_lead.JobTypeListVM", ((Provider) jobTypeListVMProvider)).put("com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM", ((Provider) leadDetailsVMProvider)).put("com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM", ((Provider) leadDocPreviewVMProvider)).put("com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM", ((Provider) leadDocsListVMProvider)).put("com.torrimex.smartpm.modules.leads.lead_list.LeadListVM", ((Provider) leadListVMProvider)).put("com.torrimex.smartpm.modules.add_lead.LeadSourceListVM", ((Provider) leadSourceListVMProvider)).put("com.torrimex.smartpm.modules.leads.LeadVM", ((Provider) leadVMProvider)).put("com.torrimex.smartpm.modules.settings.diagnostics.LogViewerVM", ((Provider) logViewerVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.login.LoginVM", ((Provider) loginVMProvider)).put("com.torrimex.smartpm.modules.note.NoteListVM", ((Provider) noteListVMProvider)).put("com.torrimex.smartpm.modules.settings.notification.NotificationListVM", ((Provider) notificationListVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.PaymentScreenVM", ((Provider) paymentScreenVMProvider)).put("com.torrimex.smartpm.modules.settings.permissions.PermissionListVM", ((Provider) permissionListVMProvider)).put("com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM", ((Provider) photoListVMProvider)).put("com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM", ((Provider) previewEventVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.project.ProjectVM", ((Provider) projectVMProvider)).put("com.torrimex.smartpm.modules.note.reply_note.ReplyNoteVM", ((Provider) replyNoteVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.SelectPackageVM", ((Provider) selectPackageVMProvider)).put("com.torrimex.smartpm.modules.settings.SettingsVM", ((Provider) settingsVMProvider)).put("com.torrimex.smartpm.modules.on_boarding.splash.SplashVM", ((Provider) splashVMProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarVM", ((Provider) subCalendarVMProvider)).put("com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM", ((Provider) subLeadMenuVMProvider)).put("com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM", ((Provider) syncStatusVMProvider)).put("com.torrimex.smartpm.modules.sync.SyncVM", ((Provider) syncVMProvider)).put("com.torrimex.smartpm.modules.users.TagUsersVM", ((Provider) tagUsersVMProvider)).put("com.torrimex.smartpm.ui.theme.ThemeViewModel", ((Provider) themeViewModelProvider)).put("com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM", ((Provider) vendorListVMProvider)).put("com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM", ((Provider) wcAddTaskVMProvider)).put("com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM", ((Provider) wcTaskDetailsVMProvider)).put("com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM", ((Provider) workCenterDashboardVMProvider)).put("com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM", ((Provider) workCenterVMProvider)).build();
    }

    /**
     * No view model here is built through an assisted factory, so the assisted map is always
     * empty.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Single Provider class shared by all view-model fields. The int id selects which constructor
     * get() runs, so one class serves all 56 view models.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 55, matching the cases below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case casts to T without checks. The caller's declared type must match the case, or
        // a ClassCastException surfaces where the value is used.
        switch (id) {
          case 0: // com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocVM 
          // Typical shape: Application from the context module, the shared SavedStateHandle, and a
          // fresh DataStoreUtil and Repository on each call. The AppDatabase and
          // ConnectivityObserver are cached singletons. Arguments follow each constructor's own
          // parameter order, which differs between view models.
          return (T) new AddDocVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 1: // com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM 
          return (T) new AddEventVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 2: // com.torrimex.smartpm.modules.add_lead.AddNewLeadVM 
          return (T) new AddNewLeadVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 3: // com.torrimex.smartpm.modules.note.add_note.AddNoteVM 
          // Here the database comes before repository and dataStoreUtil, so this parameter order
          // differs from AddDocVM's. Keep argument positions in step with the AddNoteVM
          // constructor when editing.
          return (T) new AddNoteVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil());

          case 4: // com.torrimex.smartpm.modules.calendar.AppointmentsVM 
          return (T) new AppointmentsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 5: // com.torrimex.smartpm.modules.calendar.CalendarDashboardVM 
          // Repository is passed before DataStoreUtil here, the reverse of most cases.
          // repository() also builds its own DataStoreUtil internally, so this view model holds
          // two separate DataStoreUtil objects over the same DataStore.
          return (T) new CalendarDashboardVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 6: // com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM 
          return (T) new CalendarHomeVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 7: // com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingsVM 
          // Needs only Application, the handle and a DataStoreUtil. No database, network or
          // WorkManager singleton is created just to build it.
          return (T) new CameraSettingsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil());

          case 8: // com.torrimex.smartpm.modules.camera.CameraVM 
          return (T) new CameraVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 9: // com.torrimex.smartpm.modules.add_lead.CategoryListVM 
          return (T) new CategoryListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 10: // com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM 
          return (T) new ChangePasswordVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil());

          case 11: // com.torrimex.smartpm.modules.add_lead.ClassificationListVM 
          return (T) new ClassificationListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 12: // com.torrimex.smartpm.modules.add_lead.ClientLabelListVM 
          return (T) new ClientLabelListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 13: // com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM 
          return (T) new ClientNameVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 14: // com.torrimex.smartpm.modules.on_boarding.CompanyInformationVM 
          return (T) new CompanyInformationVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 15: // com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM 
          // Order is repository, dataStoreUtil, WorkManager, then database. WorkManager is placed
          // before AppDatabase, unlike the other seven-argument cases.
          return (T) new CompanyListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 16: // com.torrimex.smartpm.modules.on_boarding.ContactInfoVM 
          return (T) new ContactInfoVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 17: // com.torrimex.smartpm.modules.calendar.event_list.EventListVM 
          return (T) new EventListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository());

          case 18: // com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM 
          return (T) new EventPreFillVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 19: // com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM 
          // Depends on the repository but not on the database, so building it triggers the network
          // and logging singletons but not the AppDatabase.
          return (T) new ForgotPasswordVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.repository());

          case 20: // com.torrimex.smartpm.modules.photo.gallery.GalleryVM 
          // Smallest case: only Application and the SavedStateHandle. No singleton provider is
          // touched.
          return (T) new GalleryVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 21: // com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM 
          return (T) new GoogleMapVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 22: // com.torrimex.smartpm.modules.calendar.GridCalendarVM 
          return (T) new GridCalendarVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 23: // com.torrimex.smartpm.modules.home.HomeVM 
          return (T) new HomeVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 24: // com.torrimex.smartpm.modules.add_lead.JobStatusListVM 
          return (T) new JobStatusListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 25: // com.torrimex.smartpm.modules.add_lead.JobTypeListVM 
          return (T) new JobTypeListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 26: // com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM 
          // Reads preferences and the database only, so creating it never initialises the network
          // stack.
          return (T) new LeadDetailsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get());

          case 27: // com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM 
          return (T) new LeadDocPreviewVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 28: // com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM 
          return (T) new LeadDocsListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 29: // com.torrimex.smartpm.modules.leads.lead_list.LeadListVM 
          return (T) new LeadListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get());

          case 30: // com.torrimex.smartpm.modules.add_lead.LeadSourceListVM 
          return (T) new LeadSourceListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 31: // com.torrimex.smartpm.modules.leads.LeadVM 
          return (T) new LeadVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get());

          case 32: // com.torrimex.smartpm.modules.settings.diagnostics.LogViewerVM 
          // Takes no Application or SavedStateHandle. It receives the log DAO, the API service, a
          // DataStoreUtil and the shared AppLogger, all cached singletons except the new
          // DataStoreUtil.
          return (T) new LogViewerVM(singletonCImpl.provideLogDaoProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.dataStoreUtil(), singletonCImpl.appLoggerProvider.get());

          case 33: // com.torrimex.smartpm.modules.on_boarding.login.LoginVM 
          return (T) new LoginVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideWorkManagerProvider.get());

          case 34: // com.torrimex.smartpm.modules.note.NoteListVM 
          return (T) new NoteListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository());

          case 35: // com.torrimex.smartpm.modules.settings.notification.NotificationListVM 
          return (T) new NotificationListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil());

          case 36: // com.torrimex.smartpm.modules.on_boarding.PaymentScreenVM 
          return (T) new PaymentScreenVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 37: // com.torrimex.smartpm.modules.settings.permissions.PermissionListVM 
          return (T) new PermissionListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil());

          case 38: // com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM 
          return (T) new PhotoListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 39: // com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM 
          return (T) new PreviewEventVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository());

          case 40: // com.torrimex.smartpm.modules.calendar.add_calendar_event.project.ProjectVM 
          return (T) new ProjectVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 41: // com.torrimex.smartpm.modules.note.reply_note.ReplyNoteVM 
          return (T) new ReplyNoteVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get());

          case 42: // com.torrimex.smartpm.modules.on_boarding.SelectPackageVM 
          return (T) new SelectPackageVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 43: // com.torrimex.smartpm.modules.settings.SettingsVM 
          return (T) new SettingsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 44: // com.torrimex.smartpm.modules.on_boarding.splash.SplashVM 
          // Here ConnectivityObserver precedes WorkManager, the reverse of the seven-argument
          // cases. The argument positions must track the SplashVM constructor.
          return (T) new SplashVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get(), singletonCImpl.provideWorkManagerProvider.get());

          case 45: // com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarVM 
          return (T) new SubCalendarVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 46: // com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM 
          return (T) new SubLeadMenuVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get());

          case 47: // com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM 
          return (T) new SyncStatusVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get());

          case 48: // com.torrimex.smartpm.modules.sync.SyncVM 
          return (T) new SyncVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 49: // com.torrimex.smartpm.modules.users.TagUsersVM 
          return (T) new TagUsersVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 50: // com.torrimex.smartpm.ui.theme.ThemeViewModel 
          // Receives only the singleton ThemeRepository, the same instance MainActivity gets
          // through field injection.
          return (T) new ThemeViewModel(singletonCImpl.themeRepositoryProvider.get());

          case 51: // com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM 
          return (T) new VendorListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.repository(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 52: // com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM 
          return (T) new WcAddTaskVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 53: // com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM 
          return (T) new WcTaskDetailsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 54: // com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM 
          return (T) new WorkCenterDashboardVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          case 55: // com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM 
          return (T) new WorkCenterVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.dataStoreUtil(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.provideInternetConnectivityProvider.get());

          // Reached only if an id outside 0 to 55 was assigned. The AssertionError carries the bad
          // id for diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built from SingletonCImpl.serviceComponentBuilder(). A Service must be supplied before
   * build().
   */
  private static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused at set time. The service is passed to ServiceCImpl but not stored.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component with no bindings of its own. Services reach shared objects only through the
   * singleton component.
   */
  private static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It holds the modules and one provider field per app-wide binding. Most
   * providers are cached with DoubleCheck; the four worker factories use SingleCheck.
   * DataStoreUtil and Repository are rebuilt on each request.
   */
  private static final class SingletonCImpl extends AppController_HiltComponents.SingletonC {
    /**
     * Module instances are kept so the SwitchingProvider cases can pass them to the static module
     * factory methods on demand.
     */
    private final ApplicationContextModule applicationContextModule;

    private final LoggingModule loggingModule;

    private final DatabaseModule databaseModule;

    private final NetworkModule networkModule;

    private final DataStoreModule dataStoreModule;

    /**
     * Handed to every SwitchingProvider and child builder, so they all reach this component's
     * provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Logging chain: AppLogger needs LogDao, which needs LogDatabase. Each level is cached, so the
     * whole app shares one logger, one DAO and one log database.
     */
    private Provider<LogDatabase> provideLogDatabaseProvider;

    private Provider<LogDao> provideLogDaoProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Network chain: RetrofitApi needs Retrofit, which needs OkHttpClient, the Gson converter and
     * the base URL; OkHttpClient needs this header interceptor. All are cached, so the chain is
     * built once, on the first API request.
     */
    private Provider<Interceptor> provideHeaderInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RetrofitApi> provideApiServiceProvider;

    /**
     * Single preferences DataStore shared by every DataStoreUtil this component creates.
     */
    private Provider<DataStore<Preferences>> getDataStoreProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    /**
     * Worker factories are cached with SingleCheck, unlike the other singletons. They are looked
     * up by worker class name in the worker factory map.
     */
    private Provider<AllNotesSyncAtOnceWorker_AssistedFactory> allNotesSyncAtOnceWorker_AssistedFactoryProvider;

    private Provider<LeadsSyncingWorker_AssistedFactory> leadsSyncingWorker_AssistedFactoryProvider;

    private Provider<NotesSyncingWorker_AssistedFactory> notesSyncingWorker_AssistedFactoryProvider;

    private Provider<UploadWorker_AssistedFactory> uploadWorker_AssistedFactoryProvider;

    private Provider<ThemeRepository> themeRepositoryProvider;

    private Provider<ConnectivityObserver> provideInternetConnectivityProvider;

    /**
     * Copies the modules into fields before initialize runs. SwitchingProvider cases read these
     * fields, so the order must stay fields first, then providers.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataStoreModule dataStoreModuleParam, DatabaseModule databaseModuleParam,
        LoggingModule loggingModuleParam, NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.loggingModule = loggingModuleParam;
      this.databaseModule = databaseModuleParam;
      this.networkModule = networkModuleParam;
      this.dataStoreModule = dataStoreModuleParam;

      // Only creates provider wrappers. No database, network client or DataStore is opened here;
      // each is built on its first get().
      initialize(applicationContextModuleParam, dataStoreModuleParam, databaseModuleParam, loggingModuleParam, networkModuleParam);

    }

    /**
     * Unscoped: each call wraps the single cached DataStore in a new DataStoreUtil. Callers share
     * preference storage but not the wrapper object.
     */
    private DataStoreUtil dataStoreUtil() {
      return new DataStoreUtil(getDataStoreProvider.get());
    }

    /**
     * Unscoped: each call builds a new Repository from the context, the cached API service,
     * WorkManager and AppLogger, plus a fresh DataStoreUtil. Every view model or worker therefore
     * gets its own Repository over shared singletons.
     */
    private Repository repository() {
      return new Repository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideApiServiceProvider.get(), dataStoreUtil(), provideWorkManagerProvider.get(), appLoggerProvider.get());
    }

    /**
     * Wraps each SwitchingProvider once. The ids match the cases in
     * SingletonCImpl.SwitchingProvider.get(), not the field order. Example:
     * provideLogDatabaseProvider uses id 2, while appLoggerProvider uses 0.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DataStoreModule dataStoreModuleParam, final DatabaseModule databaseModuleParam,
        final LoggingModule loggingModuleParam, final NetworkModule networkModuleParam) {
      // DoubleCheck makes the first get() construct the value under a lock and every later get()
      // return the same instance, giving one LogDatabase per component.
      this.provideLogDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LogDatabase>(singletonCImpl, 2));
      this.provideLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<LogDao>(singletonCImpl, 1));
      this.appLoggerProvider = DoubleCheck.provider(new SwitchingProvider<AppLogger>(singletonCImpl, 0));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 4));
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 8));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 9));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      // The first get() here cascades through ids 5, 6, 7, 8 and 9: Retrofit, OkHttpClient,
      // interceptor and converter are each built once and then cached.
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitApi>(singletonCImpl, 5));
      this.getDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 10));
      this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 11));
      // SingleCheck caches after the first get() without locking, so racing threads may each build
      // a factory. These anonymous factories hold only the component reference, so a duplicate
      // behaves the same.
      this.allNotesSyncAtOnceWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<AllNotesSyncAtOnceWorker_AssistedFactory>(singletonCImpl, 3));
      this.leadsSyncingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<LeadsSyncingWorker_AssistedFactory>(singletonCImpl, 12));
      this.notesSyncingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NotesSyncingWorker_AssistedFactory>(singletonCImpl, 13));
      this.uploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UploadWorker_AssistedFactory>(singletonCImpl, 14));
      this.themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThemeRepository>(singletonCImpl, 15));
      // One ConnectivityObserver for the whole app, shared by every view model that takes
      // connectivity.
      this.provideInternetConnectivityProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityObserver>(singletonCImpl, 16));
    }

    @Override
    public void injectAppController(AppController appController) {
      // Entry point for application injection. It forwards to injectAppController2, which sets the
      // logger field.
      injectAppController2(appController);
    }

    @Override
    public HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory on each call from a freshly built name-to-factory map. The
      // factory providers inside it are the cached fields, so worker factories are still shared.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no value for the fragment getContext flag, so the set is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new activity-retained component builder parented by this singleton
      // component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new service component builder. Services get no bindings beyond those
      // of this component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Maps four worker class names to their assisted factories. A worker whose class name is
      // missing here cannot be built by the worker factory. ImmutableMap.of rejects duplicate keys
      // with IllegalArgumentException.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker", ((Provider) allNotesSyncAtOnceWorker_AssistedFactoryProvider), "com.torrimex.smartpm.workers.utils.LeadsSyncingWorker", ((Provider) leadsSyncingWorker_AssistedFactoryProvider), "com.torrimex.smartpm.workers.NotesSyncingWorker", ((Provider) notesSyncingWorker_AssistedFactoryProvider), "com.torrimex.smartpm.workers.UploadWorker", ((Provider) uploadWorker_AssistedFactoryProvider));
    }

    private AppController injectAppController2(AppController instance) {
      // Gives AppController the same cached AppLogger that repositories, workers and LogViewerVM
      // receive. Injecting it forces the logging chain, LogDao and LogDatabase, to be built.
      AppController_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
      return instance;
    }

    /**
     * Index-based provider for app-wide bindings. Valid ids are 0 to 16. Each case builds one
     * object from the component's modules and other providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases resolve their dependencies through other provider fields at call time. As long as
        // the cached chain has no cycle, first-use order sorts itself out.
        switch (id) {
          case 0: // com.torrimex.smartpm.logging.AppLogger 
          // Needs LogDao, so constructing the logger first builds LogDao and then LogDatabase
          // through their cached providers.
          return (T) new AppLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogDaoProvider.get());

          case 1: // com.torrimex.smartpm.logging.LogDao 
          // Asks the logging module for the DAO, using the cached LogDatabase as the source.
          return (T) LoggingModule_ProvideLogDaoFactory.provideLogDao(singletonCImpl.loggingModule, singletonCImpl.provideLogDatabaseProvider.get());

          case 2: // com.torrimex.smartpm.logging.LogDatabase 
          // Opens the log database from the application Context through LoggingModule. Because of
          // caching, this runs at most once per component.
          return (T) LoggingModule_ProvideLogDatabaseFactory.provideLogDatabase(singletonCImpl.loggingModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker_AssistedFactory 
          // Anonymous factory. Each create() builds a new worker with the caller's Context and
          // WorkerParameters, the cached database and logger, and a fresh Repository and
          // DataStoreUtil.
          return (T) new AllNotesSyncAtOnceWorker_AssistedFactory() {
            @Override
            public AllNotesSyncAtOnceWorker create(Context appContext, WorkerParameters workerParams) {
              // Dependencies are fetched at create() time rather than when the factory is made, so
              // building the factory does not open the database or network stack.
              return new AllNotesSyncAtOnceWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.appLoggerProvider.get());
            }
          };

          case 4: // com.torrimex.smartpm.database.room.AppDatabase 
          // Main app database, opened from the application Context through DatabaseModule and
          // cached by DoubleCheck.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.torrimex.smartpm.network.RetrofitApi 
          // Creates the API interface from the cached Retrofit instance.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // The base URL is fetched from the module on each run of this case. Since the Retrofit
          // provider is cached, that happens once per component.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.gsonConverterFactoryProvider.get(), NetworkModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.networkModule));

          case 7: // okhttp3.OkHttpClient 
          // The client is configured with the cached header interceptor, so all API calls share
          // one interceptor instance.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideHeaderInterceptorProvider.get());

          case 8: // okhttp3.Interceptor 
          // Takes only the network module. No context or other binding is involved.
          return (T) NetworkModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(singletonCImpl.networkModule);

          case 9: // retrofit2.converter.gson.GsonConverterFactory 
          // Converter factory from the network module. It is cached so Retrofit and any other user
          // share one instance.
          return (T) NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory(singletonCImpl.networkModule);

          case 10: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Builds the preferences DataStore from the application Context. The DoubleCheck cache
          // keeps one instance per component, which every DataStoreUtil wraps.
          return (T) DataStoreModule_GetDataStoreFactory.getDataStore(singletonCImpl.dataStoreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // androidx.work.WorkManager 
          // Static factory called with only the Context, which is why no WorkerModule instance is
          // kept.
          return (T) WorkerModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.torrimex.smartpm.workers.utils.LeadsSyncingWorker_AssistedFactory 
          // Same pattern as the other worker factories: a new LeadsSyncingWorker for each create()
          // call.
          return (T) new LeadsSyncingWorker_AssistedFactory() {
            @Override
            public LeadsSyncingWorker create(Context appContext, WorkerParameters workerParams) {
              // Takes the same dependency set as AllNotesSyncAtOnceWorker but no WorkManager.
              return new LeadsSyncingWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.appLoggerProvider.get());
            }
          };

          case 13: // com.torrimex.smartpm.workers.NotesSyncingWorker_AssistedFactory 
          // Builds NotesSyncingWorker per create() call. It also receives the cached WorkManager,
          // which the two workers without it do not get.
          return (T) new NotesSyncingWorker_AssistedFactory() {
            @Override
            public NotesSyncingWorker create(Context appContext, WorkerParameters workerParams) {
              // The WorkManager argument sits between dataStoreUtil and the logger. Keep the order
              // in step with the constructor.
              return new NotesSyncingWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.appLoggerProvider.get());
            }
          };

          case 14: // com.torrimex.smartpm.workers.UploadWorker_AssistedFactory 
          // Builds UploadWorker per create() call, with the same seven arguments as
          // NotesSyncingWorker.
          return (T) new UploadWorker_AssistedFactory() {
            @Override
            public UploadWorker create(Context appContext, WorkerParameters workerParams) {
              return new UploadWorker(appContext, workerParams, singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.repository(), singletonCImpl.dataStoreUtil(), singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.appLoggerProvider.get());
            }
          };

          case 15: // com.torrimex.smartpm.ui.theme.ThemeRepository 
          // Wraps a fresh DataStoreUtil. Once cached, the single ThemeRepository keeps that
          // wrapper for the component's lifetime.
          return (T) new ThemeRepository(singletonCImpl.dataStoreUtil());

          case 16: // com.torrimex.smartpm.utils.internet.ConnectivityObserver 
          // Static factory taking the application Context only, which is why no InternetModule
          // instance is stored.
          return (T) InternetModule_ProvideInternetConnectivityFactory.provideInternetConnectivity(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id outside 0 to 16. The AssertionError reports the unknown id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs a SavedStateHandleHolder before build(). It produces the component that parents
   * activities and view models.
   */
  private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at set time. The holder is passed to the component's initialize.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was not called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the singleton component and activities. It owns the cached
   * ActivityRetainedLifecycle and parents both activity and view-model components.
   */
  private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached with DoubleCheck, so every getActivityRetainedLifecycle() on this component returns
     * the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs after the parent reference is set, because the provider created in initialize
      // captures the component.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Index 0 is the only case in this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder. Every activity built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the static factory, and later calls return
      // the cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider with a single case. It keeps the same shape as the other components' providers so
     * more retained bindings could be added as further ids.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The static factory takes no arguments. Caching happens in the DoubleCheck wrapper, not
          // here.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is rejected with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
