/*
 * Callable action that copies latitude and longitude from the nested latlng map into two Compose
 * states.
 */
package com.zalrorel.mvvmdemo.utils

import androidx.compose.runtime.MutableState

internal class LatitudeLongitudeObserverAction(
    private val mapData: Map<String, Any?>?,
    private val latitude: MutableState<Double?>,
    private val longitude: MutableState<Double?>
) : () -> Unit {
    override fun invoke() {
        // A missing map or key, or a non-Double value such as an Int 5, sets that state to null.
        mapData?.get("latlng")
            .let {
                (it as? Map<*, *>)?.get("latitude")
            }
            .let { latitude.value = it as? Double }
        mapData?.get("latlng")
            .let {
                (it as? Map<*, *>)?.get("longitude")
            }
            .let { longitude.value = it as? Double }
    }
}
