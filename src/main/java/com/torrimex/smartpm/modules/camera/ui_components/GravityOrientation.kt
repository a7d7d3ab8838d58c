/*
 * Reports how the device is held by smoothing accelerometer readings and picking the dominant
 * gravity axis. The result lives in Compose state, so a sensor event that changes it recomposes
 * the caller. The listener is registered when the composable enters composition and unregistered
 * when it leaves.
 */
package com.torrimex.smartpm.modules.camera.ui_components

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlin.math.abs

@Composable
fun rememberDeviceOrientation(): DeviceOrientation {
    // Starts as PORTRAIT_UP until the first accelerometer event arrives.
    var orientation by remember { mutableStateOf(DeviceOrientation.PORTRAIT_UP) }
    val context = LocalContext.current
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    // Reassigned on each event; after filtering it refers to the same array as smoothedGravity.
    var gravity = FloatArray(3)
    // Running average that starts at zero and is updated in place by lowPassFilter.
    val smoothedGravity = FloatArray(3)
    val sensorEventListener = rememberUpdatedState(object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity = lowPassFilter(event.values, smoothedGravity)
                val x = gravity[0]
                val y = gravity[1]

                // Ties go to portrait: for example, x = 3 and y = -5 give a larger abs(y), and y <
                // 0, so the result is PORTRAIT_DOWN.
                orientation = when {
                    abs(x) > abs(y) -> { // Dominating landscape
                        when {
                            x > 0 -> DeviceOrientation.LANDSCAPE_LEFT
                            else -> DeviceOrientation.LANDSCAPE_RIGHT
                        }
                    }
                    else -> { // Dominating portrait
                        when {
                            y > 0 -> DeviceOrientation.PORTRAIT_UP
                            else -> DeviceOrientation.PORTRAIT_DOWN
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    })

    // Keyed on Unit, so registration happens once per entry into composition; SENSOR_DELAY_UI sets
    // the event rate.
    DisposableEffect(Unit) {
        val registeredListener = sensorEventListener.value
        sensorManager.registerListener(
            registeredListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
        onDispose {
            sensorManager.unregisterListener(registeredListener)
        }
    }

    return orientation
}

/**
 * Exponential smoothing that writes into output and returns it; a null output returns the raw
 * input unchanged.
 */
private fun lowPassFilter(input: FloatArray, output: FloatArray?): FloatArray {
    if (output == null) return input
    val alpha = 0.8f
    for (i in input.indices) {
        // Keeps 80% of the old value: starting from 0 with a steady y of 9.8, y becomes 1.96, then
        // 3.528.
        output[i] = alpha * output[i] + (1 - alpha) * input[i]
    }
    return output
}
