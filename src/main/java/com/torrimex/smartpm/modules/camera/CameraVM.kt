/*
 * Backs a camera screen: it reads the stored user and camera resolution setting, follows fused
 * location updates, builds the ImageCapture use case and writes EXIF metadata into saved photos.
 * Once startLocationTracking is called, the first location result runs getCameraResolutionValues,
 * which replaces imageCaptureUseCase, sets isCameraLaunched and sends one event on
 * launchCameraEvents; that event is the cue that the capture use case is ready to bind with
 * launchCameraWithConstraints. currentLocation is written by the location callback and read by
 * saveExif, and gpsEnabled decides whether saveExif adds location tags.
 */
package com.torrimex.smartpm.modules.camera

import android.app.Application
import android.content.Context
import android.location.Location
import android.media.MediaActionSound
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.local_models.CameraResolutionModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.utils.getCameraProvider
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CameraVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle, val dataStoreUtil: DataStoreUtil,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle) {

    /**
     * Null until getCameraResolutionValues runs; each run assigns a new MutableState rather than
     * setting the value, so anyone holding the old state object keeps the old ImageCapture.
     */
    var imageCaptureUseCase: MutableState<ImageCapture>? = null
    /**
     * "Device Default" is both the start value and the fallback that selectedResolution uses when
     * no setting is stored.
     */
    private val _selectedResolution = MutableStateFlow("Device Default")
    val selectedResolution: StateFlow<String> get() = _selectedResolution
    private val _gpsEnabled = MutableStateFlow(true)
    val gpsEnabled: StateFlow<Boolean> = _gpsEnabled
    /**
     * Null until the first location result; saveExif then writes 0.0 for both coordinates.
     */
    var currentLocation: LatLng? = null

    /**
     * No capacity is given, so this is a rendezvous channel: send suspends until a collector of
     * launchCameraEvents takes the element.
     */
    val launchCameraEventChannel = Channel<Any>(onUndeliveredElement = { })
    val launchCameraEvents = launchCameraEventChannel.receiveAsFlow()
    var _imagesList = MutableStateFlow(mutableStateListOf<File>())
    val imagesList: StateFlow<SnapshotStateList<File>> = _imagesList
    private val sound = MediaActionSound()
    /**
     * Set from the "selectionCount" argument in getArgs, with 1 when the argument is absent.
     */
    var maxSelection = MutableStateFlow<Int>(1)

    /**
     * A width of 0 means no stored resolution, and getCameraResolutionValues then builds
     * ImageCapture without a target size.
     */
    private val _cameraWidth = mutableIntStateOf(0)
    private val _cameraHeight = mutableIntStateOf(0)
    var cameraWidth by _cameraWidth
    var cameraHeight by _cameraHeight
    /**
     * Set to true by the first launch event and never reset here, so later location results skip
     * setup and only refreshPage rebuilds the use case.
     */
    var isCameraLaunched = mutableStateOf(false)
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    private var request = createRequest()

    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(p0: LocationAvailability) {
            super.onLocationAvailability(p0)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Each location in the batch overwrites the previous one, so only the last one is
            // kept.
            for (location in locationResult.locations) {
                currentLocation = LatLng(location.latitude, location.longitude)
            }
            // The camera setup waits for the first location fix after startLocationTracking.
            if (!isCameraLaunched.value)
                getCameraResolutionValues()
        }
    }

    init {
        getArgs()
        // Connectivity is observed only when a stored user is found; without one,
        // internetAvailable is not updated by this class.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it
                viewModelScope.launch {
                    connectivityObserver.observe().collect { status ->
                        when (status) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                            }

                            else -> {
                                internetAvailable.value = false
                            }
                        }
                    }
                }
            }
        }
        // Loading the sound up front lets the first play in makeShutterSound start without a load
        // delay.
        sound.load(MediaActionSound.SHUTTER_CLICK)
        selectedResolution()
    }

    /**
     * Re-reads the stored setting, rebuilds the capture use case, sends another launch event and
     * refreshes the title.
     */
    fun refreshPage() {
        getCameraResolutionValues()
        selectedResolution()
    }

    fun toggleGpsIcon() {
        _gpsEnabled.value = !_gpsEnabled.value
    }

    private fun createRequest(): LocationRequest {
        // Updates come about every 10 * 1000 ms = 10 s, but only after at least 10 m of movement,
        // and the first one waits for an accurate fix.
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10 * 1000)
            .setMinUpdateDistanceMeters(10f)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setWaitForAccurateLocation(true)
            .build()
    }

    private fun getArgs() {
        // A non-numeric value makes toInt throw NumberFormatException while the view model is
        // being constructed.
        val countValue=savedStateHandle.get<String>("selectionCount") ?: "1"
        maxSelection.value = countValue.toInt()
    }

    fun makeShutterSound() {
        sound.play(MediaActionSound.SHUTTER_CLICK)
    }

    fun launchCameraWithConstraints(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        camLens: CameraSelector,
        coroutineScope: CoroutineScope,
        previewUseCase: UseCase,
        imageAnalysis: ImageAnalysis,
        imageCaptureUseCase: ImageCapture
    ) {
        // getCameraProvider suspends, so binding runs in the scope the caller supplies.
        coroutineScope.launch {
            val cameraProvider = context.getCameraProvider()
            try {
                // Unbinding first lets a rebuilt ImageCapture replace the earlier binding; if
                // bindToLifecycle rejects the use case combination, the exception is caught and
                // logged below.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner, camLens, previewUseCase, imageCaptureUseCase, imageAnalysis
                )
                Log.e("Set Resolution", Utilities.getSupportedResolutions(camera).toString())
            } catch (exc: Exception) {
                Log.e("CameraCapture", "Failed to bind camera use cases", exc)
            }
        }
    }

    private fun getCameraResolutionValues() {
        dataStoreUtil.readObject(
            DataStoreKeys.CAMERA_SETTING_RESOLUTION, CameraResolutionModel::class.java
        ) { cameraResolution ->
            if (cameraResolution != null) {
                // The stored height goes to cameraWidth and the stored width to cameraHeight: a
                // stored 1920 wide by 1080 high gives the target Size(1080, 1920). A null result
                // keeps the previous values.
                cameraWidth = cameraResolution.height
                cameraHeight = cameraResolution.width
            }
            if (cameraWidth == 0) {
                imageCaptureUseCase =
                    mutableStateOf(ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build())
            } else {
                val resolutionSelector =
                    ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetResolution(Size(cameraWidth, cameraHeight))
                imageCaptureUseCase = mutableStateOf(resolutionSelector.build())
            }

            // Runs on Main because isCameraLaunched is Compose state and send suspends until the
            // event is collected.
            viewModelScope.launch(Dispatchers.Main) {
                isCameraLaunched.value = true
                launchCameraEventChannel.send("")
            }

        }
    }


    private fun selectedResolution() {
        dataStoreUtil.readObject(
            DataStoreKeys.CAMERA_SETTING_RESOLUTION,
            CameraResolutionModel::class.java
        ) {
            _selectedResolution.value = it?.title ?: "Device Default"
        }
    }

    /**
     * Callbacks are delivered on the main looper, so currentLocation and isCameraLaunched are
     * written on the main thread; without location permission the request throws
     * SecurityException.
     */
    fun startLocationTracking(): Task<Void> {
        return locationClient.requestLocationUpdates(
            request,
            mLocationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Pending batched locations are delivered before updates are removed, and the sound is
        // released last because it is no longer played after this point.
        locationClient.flushLocations()
        locationClient.removeLocationUpdates(mLocationCallback)
        sound.release()
    }


    /**
     * Rewrites the EXIF block of the file at path in place; saveAttributes throws IOException if
     * the file cannot be written, and user from BaseViewModel must already be set.
     */
    fun saveExif(path: String) {
        if (gpsEnabled.value) {
            val file = File(path)
            val file_name = file.name
            Log.e("file_name", "saveExif: file name >>$file_name")
            val ei = ExifInterface(path)
            val location = Location("")
            location.latitude = currentLocation?.latitude ?: 0.0
            location.longitude = currentLocation?.longitude ?: 0.0
            // Stored as JSON in the user comment, for example {"name":"Ann
            // Lee","filename":"IMG_1.jpg"}.
            val keyVal = mapOf(
                "name" to user.first_name + " " + user.last_name,
                "filename" to file_name
            )
            Log.e("map_exif", "saveExif:>>$keyVal ")
            ei.setGpsInfo(location)
            ei.setAttribute(ExifInterface.TAG_USER_COMMENT, Gson().toJson(keyVal))
            ei.setLatLong(location.latitude, location.longitude)
            ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, location.latitude.toString())
            // Hemisphere references follow the sign of the coordinates
            ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (location.latitude >= 0) "N" else "S")
            ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, location.longitude.toString())
            ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (location.longitude >= 0) "E" else "W")
            ei.setAttribute(ExifInterface.TAG_ARTIST, "${user.first_name} ${user.last_name}")
            // The make, model, software and artist tags are written in both branches.
            ei.setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER)
            ei.setAttribute(
                ExifInterface.TAG_MODEL,
                Build.MODEL + " (Android:" + Build.VERSION.RELEASE + ")"
            )
            ei.setAttribute(ExifInterface.TAG_SOFTWARE, Build.VERSION.RELEASE)
            ei.saveAttributes()
        } else {
            Log.e("saveExif", "GPS data is disabled. Exif data will not include location.")
            Log.e("file_name", "saveExif: file name >>${File(path).name}")
            // Only the author and device tags are set here, and ExifInterface keeps any attributes
            // the file already has, so existing GPS tags are not removed.
            val ei = ExifInterface(path)
            ei.setAttribute(ExifInterface.TAG_ARTIST, "${user.first_name} ${user.last_name}")
            ei.setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER)
            ei.setAttribute(
                ExifInterface.TAG_MODEL,
                Build.MODEL + " (Android:" + Build.VERSION.RELEASE + ")"
            )
            ei.setAttribute(ExifInterface.TAG_SOFTWARE, Build.VERSION.RELEASE)
            ei.saveAttributes()
        }

    }

}
