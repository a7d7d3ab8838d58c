/*
 * Lists the four orientations that rememberDeviceOrientation chooses between from accelerometer
 * gravity.
 */
package com.torrimex.smartpm.modules.camera.ui_components

enum class DeviceOrientation {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
