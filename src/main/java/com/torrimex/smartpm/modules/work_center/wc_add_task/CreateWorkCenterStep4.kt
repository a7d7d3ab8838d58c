/*
 * A Compose screen step that collects a location and a free-text note, keeping everything it
 * gathers in the view model vm. The fine-location permission status is copied into
 * vm.isLocationPermissionGranted, and that flag switches the map's my-location layer and compass
 * on or off. Typed search text goes to Utilities.calldata. A non-null response has its predictions
 * handed to vm.addAddress and shown in an animated list built by PredictionListContent. A long
 * press on the map writes vm.selectedLocation and sets vm.onMapLongClick, which makes the map
 * content draw a red marker and recentre the camera. The notes field reads and writes vm.note
 * directly.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import com.zalrorel.mvvmdemo.utils.Utilities
import kotlinx.coroutines.launch

/*
 * Part of the WcAddTaskView screen: the fourth work-center step, with the
 * location picker (permission, search field, map with marker) and the notes field.
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class
)
@Composable
fun CreateWorkCenterStep4(vm: WcAddTaskVM)
{

    val scrollState = rememberScrollState()
    // This marker state is remembered across recompositions, and its position is overwritten from
    // vm.selectedLocation each time the map content composes while the long-click flag is set.
    val pos = rememberMarkerState()
    // The status of this fine-location permission drives both effects below and, through the view
    // model flag, the map properties.
    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // Keyed on the permission status, so this runs on entry and again whenever the status
    // changes, and a later grant reaches the view model from here.
    LaunchedEffect(locationPermissionState.status)
    {
        // Only Granted counts here, so every other status stores false.
        if (locationPermissionState.status == PermissionStatus.Granted)
        {
            vm.isLocationPermissionGranted = true
        } else
        {
            vm.isLocationPermissionGranted = false
        }

    }
    // Asked once, on entry, while the permission is not granted.
    LaunchedEffect(Unit)
    {
        // The system dialog's answer comes back as a change in status, which restarts the
        // status-keyed effect above and updates the view model flag.
        if (locationPermissionState.status != PermissionStatus.Granted) locationPermissionState.launchPermissionRequest()
    }
    // This state scrolls the outer Column and is also passed to scrollToTop on every keystroke in
    // the search field.
    val scrollState2 = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState2)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // This scope lives as long as this composition and lets the non-suspending onValueChange
        // callback launch the suspending scrollToTop.
        val scope = rememberCoroutineScope()
        val mapView = remember {
            mutableStateOf<MapView?>(null)
        }
        // This flag shows or hides the prediction box. The search callback sets it to true after a
        // non-null response and to false after a null one. It is also handed to
        // PredictionListContent.
        val isPredictionBoxEnabled = remember {
            mutableStateOf(false)
        }
        val context = LocalContext.current


        // The Saver keeps the camera through configuration changes. The initializer runs only the
        // first time, centring on vm.selectedLocation's LatLng at zoom 17. Later moves come from
        // the assignment inside the map content.
        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver)
        {
            CameraPositionState().apply {
                position = CameraPosition.fromLatLngZoom(
                    vm.selectedLocation.value.second,
                    17f
                )
            }
        }

        Text(
            text = "Location",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold

            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This is plain remember rather than rememberSaveable, so the search text starts empty
        // again whenever this composable is recreated.
        val textState = remember { mutableStateOf("") }
        // On each keystroke, a scroll to top is launched first and the new text is stored. Then
        // Utilities.calldata runs synchronously with that text, so typing "ab" makes two calls,
        // one with "a" and then one with "ab", and each non-null result reaches vm.addAddress.
        TextField(
            value = textState.value,
            onValueChange =
            {
                scope.launch {
                    scrollToTop(scrollState2)
                }
                textState.value = it
                val response = Utilities.calldata(textState.value)
                if (response != null)
                {

                    // The !! throws a NullPointerException if the response exists but its value is
                    // null. The predictions are wrapped in a snapshot state list before being
                    // passed on.
                    vm.addAddress(
                        response.value!!.predictions.toMutableStateList()

                    )
                    isPredictionBoxEnabled.value = true

                } else
                    isPredictionBoxEnabled.value = false

            },
            modifier = Modifier
                .fillMaxWidth(),
            enabled = true,
            readOnly = false,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            ),
            placeholder = {
                Text(
                    "Search Location",
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "searchIcon",
                    tint = if (isSystemInDarkTheme()) Color.White else Color.Black
                )
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent

            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The box expands downward from its top edge when shown and shrinks with a default tween
        // when hidden.
        AnimatedVisibility(
            visible = isPredictionBoxEnabled.value,
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically(
                expandFrom = Alignment.Top
            ),
            exit = shrinkVertically(
                animationSpec = tween()
            )
        ) {
            Box(

                modifier = Modifier.background(
                    colorResource(if (isSystemInDarkTheme()) R.color.text_fields_background_dark else R.color.text_fields_background),
                    RoundedCornerShape(5.dp)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The list is read from vm.addressLiveData on each composition of this box. A null
                // value is replaced below by an empty list, so the LazyColumn shows no rows. The
                // Log.e call fires on every such composition.
                val addresses = vm.addressLiveData.value
                Log.e("CreateWorkCenterStep4", "LocationUi: " + addresses)

                // The fixed 150dp height is needed because a LazyColumn inside a vertically
                // scrolling Column would otherwise get unbounded height constraints, which Compose
                // rejects.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .padding(16.dp)
                )
                {
                    // PredictionListContent returns a builder that is then invoked on this
                    // LazyListScope to add the rows. It receives the visibility flag, the search
                    // text state and the context along with vm.
                    PredictionListContent(
                        addresses ?: mutableStateListOf(),
                        isPredictionBoxEnabled,
                        vm,
                        textState,
                        context
                    )(this)

                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))


        // This runs once on entry, whether or not the permission has been granted yet. Its result
        // is delivered through the MapLocationSelected(vm) callback.
        LaunchedEffect(Unit)
        {
            Utilities.getCurrentLocation(context, MapLocationSelected(vm))
        }
        // The clip rounds the drawing of the map inside this box to 8dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Gray)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {


            // MapProperties and MapUiSettings are rebuilt on each recomposition from
            // vm.isLocationPermissionGranted. The my-location layer and compass are enabled only
            // when the permission is held, because enabling the location layer without it makes
            // the map throw a SecurityException.
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    isMyLocationEnabled = vm.isLocationPermissionGranted,
                    isIndoorEnabled = false,
                    isBuildingEnabled = false,
                    isTrafficEnabled = false

                ),
                uiSettings = MapUiSettings(compassEnabled = vm.isLocationPermissionGranted),
                onMapLongClick =
                {

                    vm.selectedLocation.value = Pair("", it)
                    Log.e(
                        "setOnMapLongClickListener12",
                        "LocationUi: setOnMapLongClickListener2>>" + it + ">>" + vm.isLocationPermissionGranted
                    )
                    vm.onMapLongClick.value = true
                },

                )
            {
                // The marker appears only once vm.onMapLongClick is true. A long press stores the
                // tapped LatLng as the second element of vm.selectedLocation and then sets this
                // flag, which recomposes the content.
                if (vm.onMapLongClick.value)
                {
                    pos.position = vm.selectedLocation.value.second
                    Marker(
                        state = pos,
                        icon = BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_RED
                        ),
                        title = vm.selectedLocation.value.first
                    )


                    // The camera is assigned during composition, so any recomposition of this
                    // content while the flag is set recentres the map on the selected point at
                    // zoom 17.
                    cameraPositionState.position = CameraPosition.fromLatLngZoom(
                        vm.selectedLocation.value.second,
                        17f
                    )

                }
            }
        }
        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = "Notes",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold

            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Every keystroke writes straight into vm.note. Up to three lines are shown inside the
        // fixed 110dp height.
        TextField(
            vm.note.value,
            onValueChange =
            {
                vm.note.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            singleLine = false,
            maxLines = 3,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            ),
            placeholder = {
                Text(
                    "Leave a note here",
                )
            },
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent

            )
        )
    }
}
