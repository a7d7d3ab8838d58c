/*
 * Moves the zoom viewer to the next image, wrapping to the first after the last, and animates the
 * pager to it over slideTime milliseconds.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.local_models.ImageZoomModel

suspend fun slideToNextImage(
    vm: BaseViewModel,
    imageListToShow: List<ImageZoomModel>,
    pagerState: PagerState,
    slideTime: Long
) {
    // Example: with 3 images, index 2 becomes 0, and index 1 becomes 2.
    vm.currentZoomIndex = if (vm.currentZoomIndex == imageListToShow.size - 1) 0 else vm.currentZoomIndex + 1
    pagerState.animateScrollToPage(
        vm.currentZoomIndex,
        animationSpec = tween(durationMillis = slideTime.toInt())
    )
}
