/*
 * Lists the aspect ratio labels on offer, as width:height strings in display order.
 */
package com.torrimex.smartpm.modules.camera.ui_components

val listOfAspectRatio = listOf(
    "4:3",
    "16:9",
    "1:1",
)
