/*
 * Gives each navigation destination a fixed route string, with one singleton object per
 * destination under a sealed class, so code can refer to a destination as a typed object and read
 * its route from it. BottomNavigationItem takes the HomeScreen and SettingsScreen routes from
 * here, so changing those strings also changes where the tabs go.
 */
package com.torrimex.smartpm.navigation

/**
 * Because the class is sealed, this list is the full set of destinations, and a when over a
 * Screens value can cover every object without an else branch.
 */
sealed class Screens(val route: String) {

    /**
     * Routes are plain strings with no argument placeholders, and every route in this class is
     * distinct, so looking up an object by its route is unambiguous.
     */
    object LaunchScreen : Screens("launch_screen")
    object SignUpScreen : Screens("signup_screen")
    object LoginScreen : Screens("login_screen")
    object ForgotPasswordScreen : Screens("forgot_password_screen")
    object CameraSettingScreen : Screens("camera_setting_screen")
    object ChangePasswordScreen : Screens("change_password_screen")


    object HomeScreen : Screens("home_screen")
    object SubLeadMenuScreen : Screens("sub_lead_menu_screen")
    object CompaniesList : Screens("companies_list_screen")
    object ContactInfoScreen : Screens("contact_info_screen")
    /**
     * Not every route ends in _screen. This one is add_lead, as are add_note, tag_users, add_doc
     * and the work_center routes, so a route cannot be built from the object name.
     */
    object AddLead : Screens("add_lead")
    object AddNoteScreen : Screens("add_note")
    object ReplyNoteScreen : Screens("reply_note_screen")
    object TagUsersScreen : Screens("tag_users")
    object AddDocScreen : Screens("add_doc")
    object AddCalendarEventScreen : Screens("add_calendar_event_screen")
    object WorkCenterDashboardScreen : Screens("work_center_dashboard_screen")
    object WorkCenterScreen : Screens("work_center")
    object WcAddTaskScreen : Screens("work_center_add_task")
    object WcTaskDetailsScreen : Screens("work_center_task_details")
    object CalendarDashboardScreen : Screens("calendar_dashboard_screen")
    object CalendarScreen : Screens("calendar_screen")
    object PaymentScreen : Screens("payment_screen")
    object ClientNameScreen : Screens("client_name_screen")
    object SyncScreen : Screens("sync_screen")
    object CameraScreen : Screens("camera_screen")
    object GalleryScreen : Screens("gallery_screen")
    /**
     * The route here, package_info_screen, differs from the object name. LeadsScreen,
     * AppointmentCalendarScreen and GridCalendarScreen likewise map to lead_screen,
     * appointments_screen and grid_screen.
     */
    object PackageScreen : Screens("package_info_screen")
    object LeadDocsListScreen : Screens("lead_docs_list_screen")
    object LeadDetailScreen : Screens("lead_detail_screen")
    object LeadDocPreviewScreen : Screens("lead_doc_preview_screen")
    object PermissionsScreen : Screens("permissions_screen")

    object SettingsScreen : Screens("settings_screen")
    object VendorListScreen : Screens("vendor_list_screen")
    object ClassificationListScreen : Screens("classification_list_screen")
    object JobTypeListScreen : Screens("job_type_list_screen")
    object JobStatusListScreen : Screens("job_status_list_screen")
    object LabelListScreen : Screens("label_list_screen")
    object LeadSourceListScreen : Screens("lead_source_list_screen")
    object NotificationListScreen : Screens("notification_list_screen")
    object NoteListScreen : Screens("note_list_screen")
    object PhotoListScreen : Screens("photo_list_screen")
    object LeadListScreen : Screens("lead_list_screen")
    object LeadsScreen : Screens("lead_screen")
    object AppointmentCalendarScreen : Screens("appointments_screen")
    object GridCalendarScreen : Screens("grid_screen")
    object EventPreFillScreen : Screens("event_pre_fill_screen")
    object CategoryListScreen : Screens("category_list_screen")
    object PreviewEventScreen : Screens("preview_event_screen")
    object SubCalendarScreen : Screens("sub_calendar_screen")
    object EventListScreen : Screens("event_list_screen")
    /**
     * PopBackstack and NavigateUp are in the same sealed set as the screens, so any code that
     * handles a Screens value must also expect these two.
     */
    object PopBackstack : Screens("pop_back")
    object NavigateUp : Screens("nav_up")
    object ProjectScreen : Screens("project_screen")
    object GoogleMapScreen : Screens("google_map_screen")
    object SyncStatusScreen : Screens("sync_status_screen")
    object DiagnosticsScreen : Screens("diagnostics_screen")

}
