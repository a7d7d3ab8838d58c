/*
 * Builds the app's single Compose navigation graph: one NavHost maps each route string to a
 * destination and opens at the launch route. Every destination except LaunchScreen goes through a
 * helper. The helper gets the shared NavHostController and, for some routes, the progress
 * callbacks. What it returns is then called with the current NavBackStackEntry. Routes made from a
 * base route plus "/{name}" segments carry required path arguments, while the others match their
 * base route exactly. Screens move only through navController, so any route a screen navigates to
 * must be registered here or the navigate call fails.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.torrimex.smartpm.modules.on_boarding.splash.LaunchScreen

/**
 * Hosts the graph and forwards the callbacks without calling them itself: progress goes to the
 * helpers that accept it, and messageProgress reaches only the Settings entry.
 */
@Composable
fun Navigation(navController: NavHostController, progress: (Boolean) -> Unit,messageProgress: (Boolean) -> Unit) {
    // The launch route is where the graph opens on first composition. The Home deep link below is
    // the only other way in that this graph declares.
    NavHost(navController = navController, startDestination = Screens.LaunchScreen.route) {

        composable(Screens.LaunchScreen.route) {
            // LaunchScreen is the only destination composed directly; it receives just the
            // controller and no back stack entry.
            LaunchScreen(navController = navController)
        }
        composable(Screens.SignUpScreen.route) {
            // The helper returns a content function that is invoked with it, the NavBackStackEntry
            // for this visit, so the screen can read route arguments or scope state to this entry.
            NavigationCmSignUpEntry(navController)(it)
        }
        composable(Screens.ContactInfoScreen.route) {
            // The registration and login screens from here through ForgotPassword all take
            // progress; the sign-up entry above does not.
            ContactInfoDestination(navController, progress)(it)
        }
        composable(Screens.PackageScreen.route) {
            SelectPackageDestination(navController, progress)(it)
        }
        composable(Screens.PaymentScreen.route) {
            PaymentDestination(navController, progress)(it)
        }
        composable(Screens.LoginScreen.route) {
            LoginDestination(navController, progress)(it)
        }
        composable(Screens.CompaniesList.route) {
            CompanyListDestination(navController, progress)(it)
        }
        composable(Screens.ForgotPasswordScreen.route) {
            ForgotPasswordDestination(navController, progress)(it)
        }
        // Home is the only destination with a deep link. A URI matching ArbitraryNestedDeepLink opens
        // it without going through the login screens.
        composable(
            BottomNavigationItem.Home.route,
            deepLinks = listOf(navDeepLink { ArbitraryNestedDeepLink(this) })
        ) {
            NavigationHomeEntry(navController)(it)
        }
        // {year} has no navArgument declaration, so Navigation treats it as a String path
        // argument. A navigate call must append "/" plus a value, and the bare SyncScreen.route
        // matches no destination. For example, the base route followed by "/7" yields year = "7".
        composable(Screens.SyncScreen.route + "/{year}") {
            NavigationSyncEntry(navController)(it)
        }
        composable(BottomNavigationItem.Settings.route) {
            // Settings is the only destination handed messageProgress in addition to progress.
            NavigationSettingsEntry(navController, progress, messageProgress)(it)
        }
        composable(Screens.LeadsScreen.route) {
            NavigationLeadEntry(navController)(it)
        }
        composable(Screens.AddLead.route) {
            NavigationAddLeadEntry(navController)(it)
        }
        composable(Screens.SubLeadMenuScreen.route) {
            NavigationSubLeadMenuEntry(navController)(it)
        }
        composable(Screens.LeadListScreen.route) {
            NavigationLeadListEntry(navController)(it)
        }
        composable(Screens.LeadDetailScreen.route) {
            NavigationLeadDetailsEntry(navController)(it)
        }
        composable(Screens.PhotoListScreen.route) {
            NavigationPhotoListEntry(navController, progress)(it)
        }
        composable(Screens.NoteListScreen.route) {
            NavigationNoteListEntry(navController, progress)(it)
        }
        composable(Screens.LeadDocsListScreen.route) {
            NavigationLeadDocsListEntry(navController, progress)(it)
        }
        composable(Screens.LeadDocPreviewScreen.route) {
            NavigationLeadDocPreviewEntry(navController, progress)(it)
        }
        composable(Screens.ReplyNoteScreen.route) {
            NavigationReplyNoteEntry(navController, progress)(it)
        }

        // selectionCount also arrives as a String, e.g. a route ending in "/3" gives "3", so the
        // destination must convert it itself.
        composable(Screens.CameraScreen.route + "/{selectionCount}") {
            CameraViewDestination(navController)(it)
        }
        // isSingleSelect is a String argument too, holding whatever text the route carried;
        // nothing here parses it to a Boolean.
        composable(Screens.GalleryScreen.route + "/{isSingleSelect}") {
            GalleryViewDestination(navController)(it)
        }
        composable(Screens.PermissionsScreen.route) {
            PermissionListDestination(navController)(it)
        }
        composable(Screens.SyncStatusScreen.route) {
            SyncStatusDestination(navController)(it)
        }
        composable(Screens.DiagnosticsScreen.route) {
            DiagnosticsDestination(navController)(it)
        }
        composable(Screens.AddNoteScreen.route) {
            AddNoteDestination(navController, progress)(it)
        }
        composable(Screens.AddDocScreen.route) {
            AddDocDestination(navController, progress)(it)
        }
        composable(Screens.TagUsersScreen.route) {
            TagUsersDestination(navController, progress)(it)
        }
        composable(Screens.WorkCenterDashboardScreen.route) {
            WorkCenterDashboardDestination(navController)(it)
        }
        // A selectedStatus value containing "/" would add path segments and stop the route from
        // matching, so such values need encoding before navigate.
        composable(Screens.WorkCenterScreen.route + "/{selectedStatus}") {
            WorkCenterDestination(navController)(it)
        }
        composable(Screens.WcTaskDetailsScreen.route + "/{selectedTaskId}") {
            WcTaskDetailsDestination(navController, progress)(it)
        }
        // Three required segments are matched by position. The navigate call must supply
        // workPurpose, taskId and editWorkTaskData in this order. If editWorkTaskData carries
        // serialized data, it must be URI-encoded to stay one segment.
        composable(Screens.WcAddTaskScreen.route + "/{workPurpose}/{taskId}/{editWorkTaskData}") {
            WcAddTaskDestination(navController)(it)
        }
        composable(Screens.CameraSettingScreen.route) {
            CameraSettingDestination(navController)(it)
        }
        composable(Screens.NotificationListScreen.route) {
            NotificationListDestination(navController)(it)
        }
        composable(Screens.ChangePasswordScreen.route) {
            ChangePasswordDestination(navController)(it)
        }
        composable(Screens.CalendarDashboardScreen.route) {
            CalendarDashboardDestination(navController)(it)
        }
        composable(Screens.CalendarScreen.route) {
            CalendarHomeDestination(navController, progress)(it)
        }
        composable(Screens.AppointmentCalendarScreen.route) {
            AppointmentsDestination(navController, progress)(it)
        }
        composable(Screens.GridCalendarScreen.route) {
            GridCalendarDestination(navController, progress)(it)
        }
        // The two arguments are matched by position. Swapping selectedDate and selectedFilterList
        // in a navigate call still matches but delivers each value under the other name.
        composable(Screens.EventListScreen.route + "/{selectedDate}/{selectedFilterList}") {
            EventListDestination(navController)(it)
        }
        // The key here is event_id, spelled differently from the camelCase keys elsewhere, so the
        // destination must read the argument by exactly that name.
        composable(Screens.PreviewEventScreen.route + "/{event_id}") {
            PreviewEventDestination(navController, progress)(it)
        }
        composable(Screens.AddCalendarEventScreen.route) {
            AddEventDestination(navController, progress)(it)
        }
        composable(Screens.VendorListScreen.route) {
            VendorListDestination(navController)(it)
        }
        composable(Screens.EventPreFillScreen.route) {
            EventPreFillDestination(navController)(it)
        }
        composable(Screens.SubCalendarScreen.route) {
            SubCalendarDestination(navController)(it)
        }
        composable(Screens.ClientNameScreen.route) {
            ClientNameDestination(navController)(it)
        }
        composable(Screens.ProjectScreen.route) {
            ProjectViewDestination(navController)(it)
        }
        composable(Screens.GoogleMapScreen.route) {
            GoogleMapDestination(navController)(it)
        }
        // The picker-style list destinations from here to the end receive only navController,
        // never progress.
        composable(Screens.CategoryListScreen.route) {
            CategoryListDestination(navController)(it)
        }
        composable(Screens.ClassificationListScreen.route) {
            ClassificationListDestination(navController)(it)
        }
         composable(Screens.JobTypeListScreen.route) {
            JobTypeListDestination(navController)(it)
        }
        composable(Screens.LeadSourceListScreen.route) {
            LeadSourceListDestination(navController)(it)
        }
        composable(Screens.JobStatusListScreen.route) {
            JobStatusListDestination(navController)(it)
        }
        composable(Screens.LabelListScreen.route) {
            // The LabelListScreen route renders ClientLabelListDestination; the route name and the
            // helper name differ.
            ClientLabelListDestination(navController)(it)
        }
    }
}
