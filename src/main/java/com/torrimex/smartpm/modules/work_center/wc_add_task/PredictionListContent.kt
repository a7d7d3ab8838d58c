/*
 * Fills a lazy list with place-search predictions, one clickable text row per prediction. Clicking
 * a row fetches place details through Utilities.getPlaceDetails. When the status is "OK", it
 * writes the place name and coordinates into the view model's selectedLocation, passes an empty
 * list to addAddress, copies the name into searchQuery and sets onMapLongClick to true. Any other
 * status logs and shows a short toast. When there are no predictions, no rows are added and the
 * prediction box is hidden by setting isPridictionBoxEnable to false.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.models.response_models.PlaceLatLngResponce
import com.torrimex.smartpm.models.response_models.Prediction
import com.google.android.gms.maps.model.LatLng
import com.zalrorel.mvvmdemo.utils.Utilities

/**
 * Shares Compose state with the caller: items is only read, while isPridictionBoxEnable and
 * searchQuery are written here; context serves only the failure toast.
 */
internal class PredictionListContent(
    private val items: SnapshotStateList<Prediction>,
    private val isPridictionBoxEnable: MutableState<Boolean>,
    private val vm: WcAddTaskVM,
    private val searchQuery: MutableState<String>, val context: Context

) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // Logs the whole prediction list at error level on every invocation.
        Log.e("PredictionListContent", "LocationUi: ${items}" )
        if (items.isNotEmpty()) {
            // toList copies the snapshot list, so the rows are built over a fixed list even if
            // items changes afterwards.
            val items = items.toList()
            lazyColumn.itemsIndexed(items) { _, item ->
                Text(
                    text = item.description.toString(),
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 5.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(
                            onClick = {
                                val api =
                                    Utilities.getPlaceDetails(item.placeId.toString())
                                // Read the response once so all fields come from the same state
                                val place: PlaceLatLngResponce? = api?.value

                                if (place?.status == "OK") {
                                    // A missing latitude or longitude falls back to 0.0 on its
                                    // own, e.g. lat 12.5 with a null lng gives LatLng(12.5, 0.0).
                                    val location = LatLng(
                                        place?.result?.geometry?.location?.lat ?: 0.0,
                                        place?.result?.geometry?.location?.lng ?: 0.0
                                    )
                                    vm.selectedLocation.value =
                                        Pair(place?.result?.name ?: "", location)
                                    // Gets a fresh empty list, not items, so the predictions shown
                                    // here are not passed on.
                                    vm.addAddress(mutableStateListOf())
                                    searchQuery.value = place?.result?.name.toString()
                                    vm.onMapLongClick.value = true

                                } else {
                                    // The status logs as null when either the call result or its
                                    // value is null.
                                    Log.e("wcPlaceDetails", "LocationUi: ${place?.status}" )
                                    Toast.makeText(
                                        context,
                                        "Something went wrong while call api",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        ),
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        } else {
            isPridictionBoxEnable.value = false
        }
    }
}
