/*
 * Runs a five-step wizard for adding a work-center task in a horizontal pager backed by
 * WcAddTaskVM. When the screen enters composition, it copies the images_list and users_list
 * results from the current back stack entry's saved state into the view model. The page count
 * follows vm.subTaskList. A numbered row labels each entry, and the two buttons below get their
 * click handlers from PreviousPageAction and NextPageAction. When vm.goToStartPage is set, the
 * screen steps currentPage back and updates the subtask flags as it goes, then relabels the main
 * button from currentPage.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.ui.theme.Colors
import com.torrimex.smartpm.ui.theme.Shapes
import com.torrimex.smartpm.uiComponents.BoldBodyText
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.RegularText
import com.torrimex.smartpm.uiComponents.TextStyle
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun WcAddTaskView(
    navController: NavHostController,
    vm: WcAddTaskVM = hiltViewModel()
) {




    // The context is the LaunchedEffect key, so the saved-state check runs on entering composition
    // and again only if the context changes.
    val context = LocalContext.current


    // Picks up results handed back through the saved state of the current back stack entry.
    LaunchedEffect(key1 = context, block = {

        navController.currentBackStackEntry?.savedStateHandle?.let {
            // Only the first file of the list is used, and its path is stored as a string. For
            // example, with three files, notesImage gets the first file's path.
            if (it.contains("images_list")) {
                val imagesListSize = it.get<List<File>>("images_list")?.size
                if (imagesListSize != null && imagesListSize > 0) {
                    val image = it.get<List<File>>("images_list")?.get(0)
                    vm.notesImage.value = image?.path.toString()
                    Log.e("images_list_AddCalendarEventView","AddCalendarEventView: ${vm.notesImage.value}")
                }

            }

            // An empty or missing users list leaves the current users untouched, because the size
            // check fails.
            if (it.contains("users_list")) {
                val imagesListSize = it.get<List<TagUser>>("users_list")?.size
                if (imagesListSize != null && imagesListSize > 0) {

                    // The list is cleared and refilled in place, not replaced, so anything holding
                    // the same list object sees the new users. If the cast lookup returns null, it
                    // is filled from an empty list.
                    vm._usersList.value.clear()
                    vm._usersList.value.addAll( it.get<ArrayList<TagUser>>("users_list") ?: arrayListOf() )
                }

            }
        }

    })


    // This runs on every recomposition, handing the same controller to the view model each time.
    vm.setNavController(navController)






        // The count lambda reads subTaskList each time the pager asks, so adding or removing
        // entries changes the page count. A page index above 4 matches no branch below and shows
        // nothing.
        val pagerState = rememberPagerState(pageCount = { vm.subTaskList.value.size })

    Scaffold(topBar = {
        MainTopBar( vm)
    }, bottomBar = {
    }) { paddingValues ->

        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            NavigationBar(vm, navController = navController) { }
            Spacer(modifier = Modifier.height(15.dp))

            LazyRow(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // Labels are one-based: five entries give "1" through "5".
                items(vm.subTaskList.value.size) { index ->
                    RegularText(text = "${index + 1}",
                        modifier = Modifier,
                        textStyle = TextStyle.Headline
                    )
                }
            }

            Spacer(modifier = Modifier.height(15.dp))


            // weight(1f) lets the pager take the leftover height, which keeps the button row at
            // the bottom. Pages 0 to 4 are steps 1 to 5; only the last step gets the navController.
            HorizontalPager(state = pagerState,
                modifier = Modifier.weight(1f)
                ) { page ->
                when (page) {
                    0 -> CreateWorkCenterStep1(vm)
                    1 -> CreateWorkCenterStep2(vm)
                    2 -> CreateWorkCenterStep3(vm)
                    3 -> CreateWorkCenterStep4(vm)
                    4 -> CreateWorkCenterStep5(vm, navController)
                }
            }

            Row(
                modifier = Modifier ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Goes back one step; the other button checks the step and goes on, or submits on
                // the last one.
                OutlinedButton(
                    onClick = PreviousPageAction(vm, scope, pagerState),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 7.dp, bottom = 0.dp)
                        .height(50.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    border = BorderStroke(1.5.dp, MaterialTheme.colors.primary)
                ) {
                    RegularText(stringResource(id = R.string.save_draft),
                        modifier = Modifier,
                        textStyle = TextStyle.Headline,
                        )

                }

                // Both click handlers are built by calling factories during composition. Note that
                // the argument order differs: scope comes first here, but vm comes first for
                // PreviousPageAction.
                Button(
                    onClick = NextPageAction(scope, vm, pagerState),
                    modifier = Modifier
                        .padding(start = 7.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .height(50.dp)
                        .weight(1f),
                ) {
                    // submitButtonText is written further down in this same composition, so a new
                    // label shows when this text is next recomposed.
                    RegularText(text = vm.submitButtonText.value,
                        modifier = Modifier,
                        textStyle = TextStyle.Headline,
                    )

                }
            }
            Spacer(modifier = Modifier.height(20.dp))

        }

        // The flag is reset first so this block does not run again on the next recomposition.
        if (vm.goToStartPage.value) {
            Log.e("success_data", "WcAddTaskView: $ data cleared")
            vm.goToStartPage.value = false
            // The loop body ignores z. It only uses the entry count to step back at most once per
            // entry. For example, with five entries and currentPage 3, the first three passes go
            // to 2, 1 and 0, and the last two do nothing.
            vm._subTaskList.value.forEach { z ->
                if (vm.currentPage.intValue > 0) {
                    // This clears the in-progress flag on the page being left, before currentPage
                    // changes. That way the old entry is updated rather than the new one.
                    vm._subTaskList.value[vm.currentPage.intValue] =
                        vm._subTaskList.value[vm.currentPage.intValue].copy(
                            isGoingOn = false
                        )
                    vm.currentPage.intValue = vm.currentPage.intValue - 1
                    // The page stepped back to becomes the one in progress and is no longer completed.
                    vm._subTaskList.value[vm.currentPage.intValue] =
                        vm._subTaskList.value[vm.currentPage.intValue].copy(
                            completed = false,
                            isGoingOn = true
                        )
                    // The page number is read inside the coroutine when it runs, not when it is
                    // launched.
                    scope.launch {
                            pagerState.animateScrollToPage(vm.currentPage.intValue)
                    }
                }
            }
        }
        // Page 4 is the last of the five steps. For example, currentPage 4 gives "Submit", and 0
        // to 3 give "Next". This is rewritten on every recomposition.
        if (vm.currentPage.intValue == 4) {
            vm.submitButtonText.value = "Submit"
        } else {
            vm.submitButtonText.value = "Next"
        }
    }
}

/**
 * Shows a full-width button with the next label and an empty click handler, then a spacer sized
 * from the given padding. vm is not read here.
 */
@Composable
fun AddStepsSafeAreaView(paddingValues: PaddingValues?, vm: WcAddTaskVM) {
    Button(
        onClick = {
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 2.dp)
            .height(50.dp),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Colors.main),
        shape = Shapes.large
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoldBodyText(
                stringResource(id = R.string.next),
                textStyle = TextStyle.Title
            )
        }
    }
    // A null paddingValues gives a 20 dp gap. Otherwise the gap equals the bottom padding, for
    // example 56 dp for a 56 dp bottom inset.
    Spacer(modifier = Modifier.height(paddingValues?.calculateBottomPadding() ?: 20.dp))
}
