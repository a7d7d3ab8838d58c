/*
 * Holds the map screen's composable, which keeps most of its state in GoogleMapVM: the search
 * text, the prediction list and the geocoded selectedLatLng all come from the view model. Only the
 * chosen prediction's text lives in local remembered state. Reading selectedLatLng during
 * composition ties three things to it: the LaunchedEffect that moves the camera, the Done button's
 * enabled flag and the single marker. Control goes from typing (searchPlaces) to tapping a
 * prediction (updateSearchQueryAndPredictions), then back through recomposition once the view
 * model sets selectedLatLng.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.SearchBar

/**
 * Custom address picker: typing asks Places for predictions, choosing one geocodes it and marks it
 * on the map, and Done hands the address and its coordinates back to the previous screen under
 * map_address, map_address_lat and map_address_lng.
 */
@Composable
fun GoogleMapView(navController: NavHostController, vm: GoogleMapVM = hiltViewModel()) {
    // Runs on every recomposition, not once, so the view model is handed the same controller again
    // each time the screen redraws.
    vm.setNavController(navController)
    // Reading .value here subscribes this composition, so a new point from the view model
    // recomposes the screen; null means nothing has been geocoded yet.
    val selectedLatLng = vm.selectedLatLng.value
    val cameraPositionState = rememberCameraPositionState()
    // The prediction last chosen; the search text may have been edited since.
    val chosenAddress = remember { mutableStateOf("") }

    // Moves the camera to each newly geocoded place.
    LaunchedEffect(selectedLatLng) {
        if (selectedLatLng != null) {
            // Keyed on the point, the effect restarts only when it changes; assigning position
            // jumps to zoom 15 without animating.
            cameraPositionState.position = CameraPosition.fromLatLngZoom(selectedLatLng, 15f)
        }
    }

    // Done writes into the previous entry's savedStateHandle; with no previous entry the ?.apply
    // is skipped and nothing is handed back, though popBackStack still runs. Coordinates go over
    // as strings, so the reader must parse them.
    Scaffold(topBar = {
        MainTopBar(vm)
    }, bottomBar = {
        Box(
            modifier = Modifier.fillMaxWidth().height(80.dp).padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Enabled only once a place has been geocoded.
            Button(
                onClick = {
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set("map_address", chosenAddress.value)
                        set("map_address_lat", selectedLatLng?.latitude.toString())
                        set("map_address_lng", selectedLatLng?.longitude.toString())
                    }
                    navController.popBackStack()
                },
                enabled = selectedLatLng != null,
                modifier = Modifier.fillMaxSize()
            ) {
                Text(text = "Done")
            }
        }
    }) {
        Column(modifier = Modifier.fillMaxSize().padding(it)) {
            NavigationBar(vm, navController, null) {}
            SearchBar(vm.searchQueryValue, "Search location") { text ->
                vm.searchPlaces(text)
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Predictions show above the map until one is chosen, which clears them.
            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                items(vm.predictions.value) { prediction ->
                    val description = prediction.description ?: ""
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Order matters: the search text is set to the chosen description
                                // and recorded in chosenAddress before the view model is asked to
                                // update, so the marker title and the Done payload keep this text
                                // even if the field is edited later.
                                vm.searchQueryValue.value = description
                                chosenAddress.value = description
                                vm.updateSearchQueryAndPredictions(description)
                            }
                            .padding(vertical = 10.dp)
                    )
                    Divider()
                }
            }
            // weight(1f) gives the map whatever height the search bar and prediction list leave.
            GoogleMap(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(top = 10.dp),
                cameraPositionState = cameraPositionState
            ) {
                if (selectedLatLng != null) {
                    Marker(state = rememberUpdatedMarkerState(position = selectedLatLng), title = chosenAddress.value)
                }
            }
        }
    }
}
