package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.torrimex.smartpm.modules.on_boarding.splash.LaunchScreen

/**
 * Root navigation graph. The progress and messageProgress callbacks are handed down so destination
 * screens can report loading state to the caller.
 */
@Composable
fun Navigation(navController: NavHostController, progress: (Boolean) -> Unit,messageProgress: (Boolean) -> Unit) {
    // Every launch starts at LaunchScreen. It receives only the controller, so it cannot drive
    // either progress callback.
    NavHost(navController = navController, startDestination = Screens.LaunchScreen.route) {

        composable(Screens.LaunchScreen.route) {
            LaunchScreen(navController = navController)
        }
        composable(Screens.SignUpScreen.route) {
            navigationContent2(navController = navController)
        }
        composable(Screens.ContactInfoScreen.route) {
            navigationContent3(navController = navController, progress)
        }
        composable(Screens.PackageScreen.route) {
            navigationContent4(navController = navController, progress)
        }
        composable(Screens.PaymentScreen.route) {
            navigationContent5(navController = navController, progress)
        }
        composable(Screens.LoginScreen.route) {
            navigationContent6(navController = navController, progress)
        }
        composable(Screens.CompaniesList.route) {
            navigationContent7(navController = navController, progress)
        }
        composable(Screens.ForgotPasswordScreen.route) {
            navigationContent8(navController = navController, progress)
        }
        // Home is the only destination with a deep link. A URI matching navigationDeepLink9 opens
        // it without going through the login screens.
        composable(
            BottomNavigationItem.Home.route,
            deepLinks = listOf(navDeepLink(navigationDeepLink9))
        ) {
            navigationContent10(navController = navController)
        }
        // The {year} segment is required. Navigating to the bare SyncScreen route matches no
        // destination and throws. No NavType is declared, so the value reaches the screen as a
        // String.
        composable(Screens.SyncScreen.route + "/{year}") {
            navigationContent11(navController = navController)
        }
        // Settings is the only destination that receives messageProgress.
        composable(BottomNavigationItem.Settings.route) {
            navigationContent12(navController = navController, progress,messageProgress)
        }
        composable(Screens.LeadsScreen.route) {
            navigationContent13(navController = navController)
        }
        composable(Screens.AddLead.route) {
            navigationContent14(navController = navController)
        }
        composable(Screens.SubLeadMenuScreen.route) {
            navigationContent15(navController = navController)
        }
        composable(Screens.LeadListScreen.route) {
            navigationContent16(navController = navController)
        }
        composable(Screens.LeadDetailScreen.route) {
            navigationContent17(navController = navController)
        }
        composable(Screens.PhotoListScreen.route) {
            navigationContent18(navController = navController, progress)
        }
        composable(Screens.NoteListScreen.route) {
            navigationContent19(navController = navController, progress)
        }
        composable(Screens.LeadDocsListScreen.route) {
            navigationContent20(navController = navController, progress)
        }
        composable(Screens.LeadDocPreviewScreen.route) {
            navigationContent21(navController = navController, progress)
        }
        composable(Screens.ReplyNoteScreen.route) {
            navigationContent22(navController = navController, progress)
        }

        // selectionCount arrives as a String because no argument type is declared. The camera
        // screen must parse it before using it as a number.
        composable(Screens.CameraScreen.route + "/{selectionCount}") {
            navigationContent23(navController = navController)
        }
        // isSingleSelect is likewise a String, not a Boolean.
        composable(Screens.GalleryScreen.route + "/{isSingleSelect}") {
            navigationContent24(navController = navController)
        }
        composable(Screens.PermissionsScreen.route) {
            navigationContent25(navController = navController)
        }
        composable(Screens.SyncStatusScreen.route) {
            navigationContent26(navController = navController)
        }
        composable(Screens.DiagnosticsScreen.route) {
            navigationContent27(navController = navController)
        }
        composable(Screens.AddNoteScreen.route) {
            navigationContent28(navController = navController, progress)
        }
        composable(Screens.AddDocScreen.route) {
            navigationContent29(navController = navController, progress)
        }
        composable(Screens.TagUsersScreen.route) {
            navigationContent30(navController = navController, progress)
        }
        composable(Screens.WorkCenterDashboardScreen.route) {
            navigationContent31(navController = navController)
        }
        composable(Screens.WorkCenterScreen.route + "/{selectedStatus}") {
            navigationContent32(navController = navController)
        }
        composable(Screens.WcTaskDetailsScreen.route + "/{selectedTaskId}") {
            navigationContent33(navController = navController, progress)
        }
        // All three segments must be present and in this order. editWorkTaskData is passed as a
        // path segment, so a value containing "/" would not match this pattern unless it is
        // encoded first.
        composable(Screens.WcAddTaskScreen.route + "/{workPurpose}/{taskId}/{editWorkTaskData}") {
            navigationContent34(navController = navController)
        }
        composable(Screens.CameraSettingScreen.route) {
            navigationContent35(navController = navController)
        }
        composable(Screens.NotificationListScreen.route) {
            navigationContent36(navController = navController)
        }
        composable(Screens.ChangePasswordScreen.route) {
            navigationContent37(navController = navController)
        }
        composable(Screens.CalendarDashboardScreen.route) {
            navigationContent38(navController = navController)
        }
        composable(Screens.CalendarScreen.route) {
            navigationContent39(navController = navController, progress)
        }
        composable(Screens.AppointmentCalendarScreen.route) {
            navigationContent40(navController = navController, progress)
        }
        composable(Screens.GridCalendarScreen.route) {
            navigationContent41(navController = navController, progress)
        }
        // selectedFilterList is carried in the path, so any list must be flattened to a single
        // segment with no unencoded "/". An empty value leaves an empty segment, which this route
        // cannot match.
        composable(Screens.EventListScreen.route + "/{selectedDate}/{selectedFilterList}") {
            navigationContent42(navController = navController)
        }
        // The route uses event_id with an underscore, so the receiving screen must read the
        // argument under exactly that key.
        composable(Screens.PreviewEventScreen.route + "/{event_id}") {
            navigationContent43(navController = navController, progress)
        }
        composable(Screens.AddCalendarEventScreen.route) {
            navigationContent44(navController = navController, progress)
        }
        composable(Screens.VendorListScreen.route) {
            navigationContent45(navController = navController)
        }
        composable(Screens.EventPreFillScreen.route) {
            navigationContent46(navController = navController)
        }
        composable(Screens.SubCalendarScreen.route) {
            navigationContent47(navController = navController)
        }
        composable(Screens.ClientNameScreen.route) {
            navigationContent48(navController = navController)
        }
        composable(Screens.ProjectScreen.route) {
            navigationContent49(navController = navController)
        }
        composable(Screens.GoogleMapScreen.route) {
            navigationContent50(navController = navController)
        }
        composable(Screens.CategoryListScreen.route) {
            navigationContent51(navController = navController)
        }
        composable(Screens.ClassificationListScreen.route) {
            navigationContent52(navController = navController)
        }
         composable(Screens.JobTypeListScreen.route) {
            navigationContent53(navController = navController)
        }
        composable(Screens.LeadSourceListScreen.route) {
            navigationContent54(navController = navController)
        }
        composable(Screens.JobStatusListScreen.route) {
            navigationContent55(navController = navController)
        }
        composable(Screens.LabelListScreen.route) {
            navigationContent56(navController = navController)
        }
    }
}
