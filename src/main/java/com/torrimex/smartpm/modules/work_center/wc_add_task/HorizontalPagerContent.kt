/*
 * Renders one page of a five-step horizontal pager for creating a work center. Pages 0 to 3 show
 * steps 1 to 4 from the view model alone, and page 4 shows step 5, which also gets the navigation
 * controller. Any other page index renders an empty group.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

internal class HorizontalPagerContent(
    private val vm: WcAddTaskVM,
    private val navController: NavHostController
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Trace events are only sent while a system trace is running, and the start here must stay
        // paired with the end at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                1085327158,
                changed,
                -1,
                "com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskView.<anonymous>.<anonymous>.<anonymous> (WcAddTaskView.kt:197)"
            )
        }

        // Only the page number picks the content; the pager scope is not used. Each branch sits in
        // its own replaceable group with a distinct key, so the composer can tell the branches
        // apart when a page slot moves from one step to another.
        when (page) {
            0 -> {
                composer.startReplaceableGroup(-1018668294)
                CreateWorkCenterStep1(vm, composer, 8)
                composer.endReplaceableGroup()
            }

            1 -> {
                composer.startReplaceableGroup(-1018668194)
                CreateWorkCenterStep2(vm, composer, 8)
                composer.endReplaceableGroup()
            }

            2 -> {
                composer.startReplaceableGroup(-1018668094)
                CreateWorkCenterStep3(vm, composer, 8)
                composer.endReplaceableGroup()
            }

            3 -> {
                composer.startReplaceableGroup(-1018667994)
                CreateWorkCenterStep4(vm, composer, 8)
                composer.endReplaceableGroup()
            }

            4 -> {
                composer.startReplaceableGroup(-1018667894)
                CreateWorkCenterStep5(vm, navController, composer, 72)
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(-1018667788)
                composer.endReplaceableGroup()
            }
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
