package com.zalrorel.mvvmdemo.utils

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.response_models.PlaceLatLngResponce
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GooglePredictionResponse
import com.torrimex.smartpm.utils.Alerts
import com.torrimex.smartpm.utils.date_utils.DateConstants
import com.torrimex.smartpm.utils.getBitmapFromURL
import com.torrimex.smartpm.workers.UploadWorker
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

object Utilities {

    /**
     * Places web service root; the "smartpm.places.url" system property points it at another host
     * (a local server in tests). Read on every call.
     */
    private const val PLACES_URL_PROPERTY = "smartpm.places.url"
    private const val DEFAULT_PLACES_URL = "https://maps.googleapis.com/maps/api/place/"
    private const val PLACES_API_KEY = "YOUR_GOOGLE_MAPS_API_KEY"

    /**
     * One client for both Places requests; they block the caller, so the call timeout is short.
     */
    private val placesClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Manufacturer screens that control auto-start or background running, tried in order.
     */
    private val powerManagerIntents: List<Intent> by lazy {
        listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"),
            ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")
        ).map { Intent().setComponent(it) }
    }

    //region Dates

    /**
     * "2024-03-05" or "2024-03-05 10:00:00" becomes "05 Mar 2024", the pattern the task form parses
     * again. Null gives ""; text that is not a yyyy-MM-dd date is returned unchanged.
     */
    fun usDateFormat(date: String?): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val input = SimpleDateFormat(DateConstants.DATE_FORMAT_YYYY_MM_DD, Locale.ENGLISH)
            val output = SimpleDateFormat(DateConstants.DATE_FORMAT_DD_MMM_YYYY, Locale.ENGLISH)
            output.format(input.parse(date.trim())!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * "2025-05-14" becomes "May 14, 2025"; text that is not a yyyy-MM-dd date is returned
     * unchanged.
     */
    fun convertDateFormat(date: String): String {
        return try {
            val input = SimpleDateFormat(DateConstants.DATE_FORMAT_YYYY_MM_DD, Locale.ENGLISH)
            val output = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            output.format(input.parse(date.trim())!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * The current year and the years before it, newest first, count entries in all. The entry equal
     * to selectedYear is marked selected.
     */
    fun getPreviousYearsList(count: Int, selectedYear: String): ArrayList<YearItem> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = ArrayList<YearItem>()
        for (i in 0 until count) {
            val year = (currentYear - i).toString()
            years.add(YearItem(selected = year == selectedYear, year = year))
        }
        return years
    }

    //endregion

    //region Text and files

    /**
     * Drops the tags and decodes entities, e.g. "<p>Name &amp; email</p>" gives "Name & email".
     */
    fun htmlToPlainText(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /**
     * The display name of a content Uri, or the last path segment of any other Uri; null for a null
     * Uri or when no name can be found.
     */
    fun getFileName(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        var name: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                context.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) name = cursor.getString(index)
                    }
                }
            } catch (e: Exception) {
                Log.e("getFileName", "${e.message}")
            }
        }
        if (name.isNullOrEmpty()) {
            name = uri.path?.substringAfterLast('/')
        }
        return name?.takeIf { it.isNotEmpty() }
    }

    /**
     * MIME type from the file name's extension; "application/octet-stream" when it is unknown.
     */
    fun getFileMimeType(fileName: String): String {
        val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }

    /**
     * Copies the Uri's content into the app cache under its display name and returns that file;
     * null when the content cannot be read.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        val fileName = (getFileName(context, uri) ?: "file_${System.currentTimeMillis()}")
            .replace('/', '_')
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, fileName)
            input.use { source ->
                FileOutputStream(file).use { target -> source.copyTo(target) }
            }
            file
        } catch (e: Exception) {
            Log.e("uriToFile", "${e.message}")
            null
        }
    }

    /**
     * Parses the JSON kept in an image's EXIF user comment; entries with a null key are dropped.
     */
    fun jsonStringToMap(json: String): Map<String, Any?>? {
        val map: Map<String?, Any?>? = Gson().fromJson(json, JsonStringToMapType().type)
        return map?.entries
            ?.mapNotNull { (key, value) -> key?.let { it to value } }
            ?.toMap()
    }

    /**
     * The latlng.latitude and latlng.longitude of such a map; each is null when missing or not a
     * Double.
     */
    fun LatitudeLongitudeObserver(mapData: Map<String, Any?>?): Pair<Double?, Double?> {
        val latitude = mutableStateOf<Double?>(null)
        val longitude = mutableStateOf<Double?>(null)
        LatitudeLongitudeObserverAction(mapData, latitude, longitude).invoke()
        return Pair(latitude.value, longitude.value)
    }

    //endregion

    //region Images and camera

    suspend fun getExifFromGlideImage(context: Context, imageUrl: String): Map<String, String>? =
        com.zalrorel.mvvmdemo.utils.getExifFromGlideImage(context, imageUrl)

    /**
     * Downloads the image and saves it as a JPEG in Pictures/SmartPM through MediaStore, then
     * tells the user how it went. Returns when the file is written or the download has failed.
     */
    suspend fun downloadImage(context: Context, imageUrl: String) {
        val saved = withContext(Dispatchers.IO) {
            val bitmap = getBitmapFromURL(imageUrl) ?: return@withContext false
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "SmartPM_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "SmartPM"
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext false
            try {
                resolver.openOutputStream(uri)?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                } ?: throw IOException("No output stream for $uri")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
                true
            } catch (e: IOException) {
                Log.e("downloadImage", "${e.message}", e)
                resolver.delete(uri, null, null)
                false
            }
        }
        Alerts.showMessage(
            context,
            if (saved) "Downloaded Successfully !" else "Download failed"
        )
    }

    /**
     * JPEG output sizes the bound camera supports; empty when the characteristics are missing.
     */
    @OptIn(ExperimentalCamera2Interop::class)
    fun getSupportedResolutions(camera: Camera): List<Size> {
        val map = Camera2CameraInfo.from(camera.cameraInfo)
            .getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        return map?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
    }

    //endregion

    //region Work

    /**
     * Queues one UploadWorker per photo as a single chain, in list order, so each upload starts
     * after the previous one has finished. Every worker gets the photo and the user as JSON under
     * "image" and "user"; only the last one gets "isLast" = true, which makes it queue the next
     * batch. Nothing is queued for an empty list.
     */
    fun makeWorkList(imagesList: List<PhotoModel>, workManager: WorkManager, user: User) {
        if (imagesList.isEmpty()) return
        val gson = Gson()
        val userJson = gson.toJson(user)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val requests = imagesList.mapIndexed { index, photo ->
            val data = Data.Builder()
                .putString("image", gson.toJson(photo))
                .putString("user", userJson)
                .putBoolean("isLast", index == imagesList.size - 1)
                .build()
            OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()
        }
        var continuation = workManager.beginWith(requests[0])
        for (i in 1 until requests.size) {
            continuation = continuation.then(requests[i])
        }
        continuation.enqueue()
    }

    /**
     * Number of tasks whose status_name equals the dashboard title, the same match the task list
     * uses when opened from that card.
     */
    fun workTaskCount(title: String, list: List<WorkTaskItem?>): Int =
        list.count { it?.status_name == title }

    //endregion

    //region Leads

    /**
     * The leads of one menu type (a jobs status group id, e.g. "1" for Leads). A lead belongs to
     * the group of its status in jobStatusList, or to its own jobs_status_group_id when the status
     * is not listed. Type "0", "-1" or blank keeps every lead.
     */
    fun getFilteredList(
        type: String,
        list: ArrayList<LeadModel>,
        jobStatusList: ArrayList<JobStatuses>
    ): List<LeadModel> {
        if (type.isBlank() || type == "0" || type == "-1") return list
        return list.filter { lead ->
            val group = jobStatusList.firstOrNull { it.id == lead.status }?.jobs_status_group_id
                ?: lead.jobs_status_group_id
            group == type
        }
    }

    /**
     * Leads of a menu type in the given year and division.
     */
    fun calJobsCount(
        type: String,
        list: ArrayList<LeadModel>,
        jobStatusList: ArrayList<JobStatuses>,
        year: String,
        divisionId: String?
    ): Int = getFilteredList(type, list, jobStatusList).count {
        it.year == year && it.division_id == divisionId
    }

    /**
     * Leads with the given job status in the given year and division; 0 for a null status id,
     * such as the trailing "Back" entry of the sub menu.
     */
    fun calJobsCountStatusWise(
        statusId: String?,
        list: ArrayList<LeadModel>,
        jobStatusList: ArrayList<JobStatuses>,
        year: String,
        divisionId: String?
    ): Int {
        if (statusId == null) return 0
        return list.count {
            it.status == statusId && it.year == year && it.division_id == divisionId
        }
    }

    //endregion

    //region Places and location

    /**
     * Place autocomplete for the typed text. The request runs on the IO dispatcher but this call
     * waits for it, so the returned state already holds the answer. Null for blank input, a failed
     * request or a body without predictions.
     */
    fun calldata(input: String): MutableState<GooglePredictionResponse?>? {
        if (input.isBlank()) return null
        val body = placesGet("autocomplete/json", "key" to PLACES_API_KEY, "input" to input)
            ?: return null
        return try {
            val response: GooglePredictionResponse? =
                Gson().fromJson(body, GooglePredictionResponse::class.java)
            // Gson leaves predictions null when the key is missing, whatever the declared type.
            val predictions: List<Any?>? = response?.predictions
            if (predictions == null) null
            else mutableStateOf<GooglePredictionResponse?>(response)
        } catch (e: Exception) {
            Log.e("calldata", "${e.message}")
            null
        }
    }

    /**
     * Place details (name and coordinates) for a prediction's place id. Waits like calldata; null
     * when the request fails. The caller checks status for "OK".
     */
    fun getPlaceDetails(placeId: String): MutableState<PlaceLatLngResponce?>? {
        val body = placesGet("details/json", "place_id" to placeId, "key" to PLACES_API_KEY)
            ?: return null
        return try {
            mutableStateOf<PlaceLatLngResponce?>(
                Gson().fromJson(body, PlaceLatLngResponce::class.java)
            )
        } catch (e: Exception) {
            Log.e("getPlaceDetails", "${e.message}")
            null
        }
    }

    /**
     * One GET under the Places root with the pairs as encoded query parameters; the body on 2xx,
     * else null.
     */
    private fun placesGet(path: String, vararg query: Pair<String, String>): String? {
        return try {
            val baseUrl = System.getProperty(PLACES_URL_PROPERTY, DEFAULT_PLACES_URL)
            val urlBuilder = baseUrl.toHttpUrl().newBuilder().addPathSegments(path)
            query.forEach { (name, value) -> urlBuilder.addQueryParameter(name, value) }
            val request = Request.Builder().url(urlBuilder.build()).get().build()
            runBlocking(Dispatchers.IO) {
                placesClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else {
                        Log.e("placesGet", "HTTP ${response.code} for $path")
                        null
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("placesGet", "${e.message}")
            null
        }
    }

    /**
     * Asks for one location fix, from GPS when it is on, else from the network provider, and hands
     * it to onLocation (CurrentLocationListener then unregisters). Does nothing without a location
     * permission or an enabled provider.
     */
    fun getCurrentLocation(context: Context, onLocation: (LatLng) -> Unit) {
        val fineGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!fineGranted && !coarseGranted) return

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val provider = when {
            fineGranted && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ->
                LocationManager.GPS_PROVIDER
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ->
                LocationManager.NETWORK_PROVIDER
            else -> return
        }
        try {
            locationManager.requestLocationUpdates(
                provider,
                0L,
                0f,
                CurrentLocationListener(onLocation, locationManager),
                Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            Log.e("getCurrentLocation", "${e.message}")
        }
    }

    //endregion

    //region System

    /**
     * (true, intent) for the first manufacturer auto-start screen this device can open; (false,
     * null) when there is none.
     */
    fun checkPowerSaverIntent(application: Application): Pair<Boolean, Intent?> {
        val packageManager = application.packageManager
        for (intent in powerManagerIntents) {
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return Pair(true, Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        return Pair(false, null)
    }

    //endregion

    //region Compose

    /**
     * A centred spinner that hides itself after three seconds.
     */
    @Composable
    fun CircularProgressBarWithDelay() {
        val visible = remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            hideCircularProgressBarAfterDelay(visible)
        }
        if (visible.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    //endregion
}
