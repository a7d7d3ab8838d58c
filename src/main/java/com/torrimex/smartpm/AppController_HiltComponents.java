/*
 * Declares the app's Dagger component tree: SingletonC at the root, ActivityRetainedC and ServiceC
 * below it, ActivityC and ViewModelC below the retained component, FragmentC and ViewC below the
 * activity, and ViewWithFragmentC below the fragment. A parent can build a child only through a
 * small builder module that lists the child as a subcomponent and binds the child's Builder to the
 * matching Hilt builder type. The Hilt component managers then fetch that builder through the
 * entry point interfaces each parent implements. Modules on a component supply bindings to it and
 * to every component below it, so app-wide bindings such as database, network, logging and workers
 * live on the root.
 */
package com.torrimex.smartpm;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torrimex.smartpm.database.room.DatabaseModule;
import com.torrimex.smartpm.logging.LoggingModule;
import com.torrimex.smartpm.modules.add_lead.AddNewLeadVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.CategoryListVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.ClassificationListVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.ClientLabelListVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.JobStatusListVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.JobTypeListVM_HiltModules;
import com.torrimex.smartpm.modules.add_lead.LeadSourceListVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.AppointmentsVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.CalendarDashboardVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.GridCalendarVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.project.ProjectVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.event_list.EventListVM_HiltModules;
import com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM_HiltModules;
import com.torrimex.smartpm.modules.camera.CameraVM_HiltModules;
import com.torrimex.smartpm.modules.home.HomeVM_HiltModules;
import com.torrimex.smartpm.modules.leads.LeadVM_HiltModules;
import com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM_HiltModules;
import com.torrimex.smartpm.modules.leads.lead_list.LeadListVM_HiltModules;
import com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM_HiltModules;
import com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocVM_HiltModules;
import com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListVM_HiltModules;
import com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewVM_HiltModules;
import com.torrimex.smartpm.modules.note.NoteListVM_HiltModules;
import com.torrimex.smartpm.modules.note.add_note.AddNoteVM_HiltModules;
import com.torrimex.smartpm.modules.note.reply_note.ReplyNoteVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.CompanyInformationVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.ContactInfoVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.PaymentScreenVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.SelectPackageVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.login.LoginVM_HiltModules;
import com.torrimex.smartpm.modules.on_boarding.splash.SplashVM_HiltModules;
import com.torrimex.smartpm.modules.photo.gallery.GalleryVM_HiltModules;
import com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM_HiltModules;
import com.torrimex.smartpm.modules.settings.SettingsVM_HiltModules;
import com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingsVM_HiltModules;
import com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM_HiltModules;
import com.torrimex.smartpm.modules.settings.diagnostics.LogViewerVM_HiltModules;
import com.torrimex.smartpm.modules.settings.notification.NotificationListVM_HiltModules;
import com.torrimex.smartpm.modules.settings.permissions.PermissionListVM_HiltModules;
import com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM_HiltModules;
import com.torrimex.smartpm.modules.sync.SyncVM_HiltModules;
import com.torrimex.smartpm.modules.users.TagUsersVM_HiltModules;
import com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM_HiltModules;
import com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM_HiltModules;
import com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM_HiltModules;
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM_HiltModules;
import com.torrimex.smartpm.network.NetworkModule;
import com.torrimex.smartpm.ui.theme.ThemeViewModel_HiltModules;
import com.torrimex.smartpm.utils.internet.InternetModule;
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker_HiltModule;
import com.torrimex.smartpm.workers.NotesSyncingWorker_HiltModule;
import com.torrimex.smartpm.workers.UploadWorker_HiltModule;
import com.torrimex.smartpm.workers.WorkerModule;
import com.torrimex.smartpm.workers.utils.CustomWorkManagerInitializer;
import com.torrimex.smartpm.workers.utils.LeadsSyncingWorker_HiltModule;
import com.zalrorel.mvvmdemo.database.datastore.DataStoreModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested component classes and builder modules as one namespace; the private constructor
 * below keeps it from being instantiated.
 */
public final class AppController_HiltComponents {
  private AppController_HiltComponents() {
  }

  /**
   * Plain view scope, created from ActivityC through ViewCBuilderModule. It lists no modules, so
   * anything injected into a view here is resolved from ActivityC, then ActivityRetainedC, then
   * SingletonC. Fragment bindings are not visible here, which is what sets it apart from
   * ViewWithFragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View scope for views attached to a fragment. It is created from FragmentC, which installs
   * ViewWithFragmentCBuilderModule, so lookups here pass through the fragment's bindings before
   * reaching the activity, retained and root components.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment scope, a child of ActivityC through FragmentCBuilderModule. Its only module lets it
   * build ViewWithFragmentC. Its entry points let the library pull the fragment's default view
   * model factory and the ViewWithFragmentC builder out of a fragment's component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity scope, a child of ActivityRetainedC. It installs the builder modules for its children
   * FragmentC and ViewC, plus the library's activity module and default view model factory module.
   * Implementing MainActivity_GeneratedInjector makes this the component that injects
   * MainActivity. The other entry points hand the library the fragment and view builders, and a
   * way to reach the view model builder, whose module sits on the retained parent rather than
   * here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      MainActivity_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained scope, a child of SingletonC and the parent of both ActivityC and ViewModelC, so it
   * outlives a single activity instance across configuration changes. Every view model's KeyModule
   * is installed here, while its BindsModule is installed on ViewModelC. The two lists name the
   * same view models and are kept in step, so adding or removing a view model means touching both.
   * The library's lifecycle and saved state wrapper modules are also installed at this level.
   */
  @Subcomponent(
      modules = {
          AddDocVM_HiltModules.KeyModule.class,
          AddEventVM_HiltModules.KeyModule.class,
          AddNewLeadVM_HiltModules.KeyModule.class,
          AddNoteVM_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppointmentsVM_HiltModules.KeyModule.class,
          CalendarDashboardVM_HiltModules.KeyModule.class,
          CalendarHomeVM_HiltModules.KeyModule.class,
          CameraSettingsVM_HiltModules.KeyModule.class,
          CameraVM_HiltModules.KeyModule.class,
          CategoryListVM_HiltModules.KeyModule.class,
          ChangePasswordVM_HiltModules.KeyModule.class,
          ClassificationListVM_HiltModules.KeyModule.class,
          ClientLabelListVM_HiltModules.KeyModule.class,
          ClientNameVM_HiltModules.KeyModule.class,
          CompanyInformationVM_HiltModules.KeyModule.class,
          CompanyListVM_HiltModules.KeyModule.class,
          ContactInfoVM_HiltModules.KeyModule.class,
          EventListVM_HiltModules.KeyModule.class,
          EventPreFillVM_HiltModules.KeyModule.class,
          ForgotPasswordVM_HiltModules.KeyModule.class,
          GalleryVM_HiltModules.KeyModule.class,
          GoogleMapVM_HiltModules.KeyModule.class,
          GridCalendarVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeVM_HiltModules.KeyModule.class,
          JobStatusListVM_HiltModules.KeyModule.class,
          JobTypeListVM_HiltModules.KeyModule.class,
          LeadDetailsVM_HiltModules.KeyModule.class,
          LeadDocPreviewVM_HiltModules.KeyModule.class,
          LeadDocsListVM_HiltModules.KeyModule.class,
          LeadListVM_HiltModules.KeyModule.class,
          LeadSourceListVM_HiltModules.KeyModule.class,
          LeadVM_HiltModules.KeyModule.class,
          LogViewerVM_HiltModules.KeyModule.class,
          LoginVM_HiltModules.KeyModule.class,
          NoteListVM_HiltModules.KeyModule.class,
          NotificationListVM_HiltModules.KeyModule.class,
          PaymentScreenVM_HiltModules.KeyModule.class,
          PermissionListVM_HiltModules.KeyModule.class,
          PhotoListVM_HiltModules.KeyModule.class,
          PreviewEventVM_HiltModules.KeyModule.class,
          ProjectVM_HiltModules.KeyModule.class,
          ReplyNoteVM_HiltModules.KeyModule.class,
          SelectPackageVM_HiltModules.KeyModule.class,
          SettingsVM_HiltModules.KeyModule.class,
          SplashVM_HiltModules.KeyModule.class,
          SubCalendarVM_HiltModules.KeyModule.class,
          SubLeadMenuVM_HiltModules.KeyModule.class,
          SyncStatusVM_HiltModules.KeyModule.class,
          SyncVM_HiltModules.KeyModule.class,
          TagUsersVM_HiltModules.KeyModule.class,
          ThemeViewModel_HiltModules.KeyModule.class,
          VendorListVM_HiltModules.KeyModule.class,
          WcAddTaskVM_HiltModules.KeyModule.class,
          WcTaskDetailsVM_HiltModules.KeyModule.class,
          WorkCenterDashboardVM_HiltModules.KeyModule.class,
          WorkCenterVM_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service scope, built from SingletonC through ServiceCBuilderModule. It lists no modules, so a
   * service sees only root bindings. ServiceComponentManager's entry point on the root is how its
   * builder is obtained.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AllNotesSyncAtOnceWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InternetModule.class,
          LeadsSyncingWorker_HiltModule.class,
          LoggingModule.class,
          NetworkModule.class,
          NotesSyncingWorker_HiltModule.class,
          UploadWorker_HiltModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppController_GeneratedInjector,
      SingletonComponent, CustomWorkManagerInitializer.WorkManagerInitializerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * View model scope, a child of ActivityRetainedC through ViewModelCBuilderModule. A dependency
   * of LoginVM, for example, can be satisfied by any module on this component, on
   * ActivityRetainedC or on SingletonC, such as DatabaseModule or NetworkModule. It can never be
   * satisfied by a binding that exists only on ActivityC or FragmentC. HiltViewModelFactory
   * reaches this component's view model bindings through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AddDocVM_HiltModules.BindsModule.class,
          AddEventVM_HiltModules.BindsModule.class,
          AddNewLeadVM_HiltModules.BindsModule.class,
          AddNoteVM_HiltModules.BindsModule.class,
          AppointmentsVM_HiltModules.BindsModule.class,
          CalendarDashboardVM_HiltModules.BindsModule.class,
          CalendarHomeVM_HiltModules.BindsModule.class,
          CameraSettingsVM_HiltModules.BindsModule.class,
          CameraVM_HiltModules.BindsModule.class,
          CategoryListVM_HiltModules.BindsModule.class,
          ChangePasswordVM_HiltModules.BindsModule.class,
          ClassificationListVM_HiltModules.BindsModule.class,
          ClientLabelListVM_HiltModules.BindsModule.class,
          ClientNameVM_HiltModules.BindsModule.class,
          CompanyInformationVM_HiltModules.BindsModule.class,
          CompanyListVM_HiltModules.BindsModule.class,
          ContactInfoVM_HiltModules.BindsModule.class,
          EventListVM_HiltModules.BindsModule.class,
          EventPreFillVM_HiltModules.BindsModule.class,
          ForgotPasswordVM_HiltModules.BindsModule.class,
          GalleryVM_HiltModules.BindsModule.class,
          GoogleMapVM_HiltModules.BindsModule.class,
          GridCalendarVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeVM_HiltModules.BindsModule.class,
          JobStatusListVM_HiltModules.BindsModule.class,
          JobTypeListVM_HiltModules.BindsModule.class,
          LeadDetailsVM_HiltModules.BindsModule.class,
          LeadDocPreviewVM_HiltModules.BindsModule.class,
          LeadDocsListVM_HiltModules.BindsModule.class,
          LeadListVM_HiltModules.BindsModule.class,
          LeadSourceListVM_HiltModules.BindsModule.class,
          LeadVM_HiltModules.BindsModule.class,
          LogViewerVM_HiltModules.BindsModule.class,
          LoginVM_HiltModules.BindsModule.class,
          NoteListVM_HiltModules.BindsModule.class,
          NotificationListVM_HiltModules.BindsModule.class,
          PaymentScreenVM_HiltModules.BindsModule.class,
          PermissionListVM_HiltModules.BindsModule.class,
          PhotoListVM_HiltModules.BindsModule.class,
          PreviewEventVM_HiltModules.BindsModule.class,
          ProjectVM_HiltModules.BindsModule.class,
          ReplyNoteVM_HiltModules.BindsModule.class,
          SelectPackageVM_HiltModules.BindsModule.class,
          SettingsVM_HiltModules.BindsModule.class,
          SplashVM_HiltModules.BindsModule.class,
          SubCalendarVM_HiltModules.BindsModule.class,
          SubLeadMenuVM_HiltModules.BindsModule.class,
          SyncStatusVM_HiltModules.BindsModule.class,
          SyncVM_HiltModules.BindsModule.class,
          TagUsersVM_HiltModules.BindsModule.class,
          ThemeViewModel_HiltModules.BindsModule.class,
          VendorListVM_HiltModules.BindsModule.class,
          WcAddTaskVM_HiltModules.BindsModule.class,
          WcTaskDetailsVM_HiltModules.BindsModule.class,
          WorkCenterDashboardVM_HiltModules.BindsModule.class,
          WorkCenterVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Builder modules: each names one child in subcomponents and aliases that child's Builder to the
   * library builder type. Whichever component lists the module becomes the child's parent; this
   * one is listed on FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * An alias, not a new object: a request for ViewWithFragmentComponentBuilder is answered with
     * ViewWithFragmentC.Builder. The builder modules below repeat this shape for each child.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed on ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also listed on ActivityC, so ViewC and FragmentC are siblings under the activity, and a plain
   * view cannot see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed on ActivityRetainedC rather than ActivityC, which is why view models can be built
   * without an activity's bindings and cannot inject them.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed on ActivityRetainedC, so each ActivityC is built from the retained component that
   * outlives it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed on SingletonC; together with ServiceCBuilderModule, it is the only way the root creates
   * children.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed on SingletonC, making services direct children of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
