package com.torrimex.smartpm.photos

import android.Manifest
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Environment
import android.content.Context
import android.location.Location
import android.os.Handler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.isNotEnabled
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Photos of a lead: list, gallery pick, upload through WorkManager's UploadWorker, the viewer (swipe,
 * delete, download, info), the camera (shutter, flash, flip, one photo) and its settings.
 */
@RunWith(RobolectricTestRunner::class)
class PhotosTest {
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** MediaStore's images as the device holds them, served through Robolectric's provider registry. */
    class MediaStoreStandIn : ContentProvider() {
        val images = mutableListOf<File>()
        /** What the app saved into MediaStore: its values, then its file. */
        val saved = mutableListOf<Pair<ContentValues, File>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(projection).apply {
                images.forEachIndexed { i, f ->
                    addRow(projection!!.map {
                        when (it) {
                            MediaStore.Images.Media._ID -> i + 1
                            MediaStore.Images.Media.DATA -> f.path
                            MediaStore.Images.Media.DISPLAY_NAME -> f.name
                            MediaStore.Images.Media.DATE_ADDED -> 1000 - i
                            else -> 64
                        }
                    })
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            saved += ContentValues(values) to File.createTempFile("saved", ".jpg")
            return Uri.withAppendedPath(uri, "${saved.size - 1}").also {
                shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { saved.last().second.outputStream() }
            }
        }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) =
            1.also { saved[uri.lastPathSegment!!.toInt()].first.putAll(v) }
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var media: MediaStoreStandIn

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** A real JPEG in a camera folder, with a GPS position in its EXIF. */
    private fun photoOnDevice(name: String): File {
        val f = File(File(app.filesDir, "DCIM/Camera").apply { mkdirs() }, name)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f)
        ExifInterface(f.path).apply { setLatLong(30.2501, -97.7713); saveAttributes() }
        return f
    }

    /** Home → search the lead's first name → the lead → lead details → Photos (or another [section]). */
    private fun openPhotosOf(first: String, last: String, section: String = "Photos") {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        // SearchBar's clickable(enabled = false) marks the field disabled for the test API only.
        compose.onNodeWithText("Search leads here...")
            .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(first)) }
        compose.waitForText(last)
        compose.onNodeWithText("$first $last", substring = true).performClick()
        compose.waitForText("Photos")
        compose.onNodeWithText(section).performScrollTo().performClick()
        if (section == "Photos") compose.waitForText("Choose From")
    }

    /** The app's images table for a lead: "id|uploaded|imagePath", newest last. */
    private fun imageRows(lead: String = "1"): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("SmartPmDatabase").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id, uploaded, imagePath FROM PhotoModelLocal WHERE job_id = ? ORDER BY rowid", arrayOf(lead)).use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getInt(1)}|${c.getString(2)}" else null }.toList()
            }
        }

    private fun waitUntil(what: String, ok: () -> Boolean) =
        compose.waitForCondition(30_000, { "$what; images table: ${imageRows()}" }, ok)

    /**
     * Robolectric's ConnectivityManager keeps network callbacks without calling them: tell each the
     * device is online, as the system does, so WorkManager's CONNECTED constraint is met.
     */
    private fun reportOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance().also { c ->
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN
            ).forEach { shadowOf(c).addCapability(it) }
        }
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    private fun httpStatus(url: String) = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    /**
     * In the gallery: picks its images (a long press starts the choice, taps add to it), done; then
     * waits until UploadWorker has sent each and the local rows hold the server's photos. Returns the
     * newest photo's served address.
     */
    private fun pickAndUpload(lead: String, vararg names: String): String {
        waitUntil("the gallery's images shown") {
            compose.onAllNodesWithContentDescription("Captured image").fetchSemanticsNodes().size == names.size }
        // The long press (its own handler, through semantics: the gesture's timeout waits on the paused main looper).
        compose.onAllNodesWithContentDescription("Captured image")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        for (i in 1 until names.size) compose.onAllNodesWithContentDescription("Captured image")[i].performClick()
        // Each pick shows its tick before Done hands them on.
        waitUntil("the picks ticked") { compose.onAllNodesWithContentDescription("tick").fetchSemanticsNodes().size == names.size }
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        compose.waitForText("Choose From")
        // Queued, sent by UploadWorker, and the local rows replaced by the server's photos.
        waitUntil("the picked photos uploaded") {
            reportOnline()
            names.all { name -> imageRows(lead).any { it.matches(Regex("\\d+\\|1\\|http.*lead_photos/\\d+_$name")) } } }
        // The grid lists them through the images DAO's flow, off the main looper.
        waitUntil("the grid's photos shown") {
            compose.onAllNodesWithContentDescription("image").fetchSemanticsNodes().size == imageRows(lead).size }
        return imageRows(lead).last().substringAfterLast("|")
    }

    @Test
    fun galleryPickIsUploadedAndDeleted() {
        media.images += listOf(photoOnDevice("porch.jpg"), photoOnDevice("deck.jpg"))
        openPhotosOf("Margaret", "Hall")
        waitUntil("the two seeded photos listed") { imageRows().size == 2 && imageRows().all { it.contains("|1|") } }

        compose.onNodeWithText("Choose From", substring = true).performClick()
        compose.waitForText("Gallery")
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please Select Some Images First !", ShadowToast.getTextOfLatestToast())
        val served = pickAndUpload("1", "porch.jpg", "deck.jpg")
        assertEquals(4, imageRows().size)
        assertEquals(200, httpStatus(served))

        // Newest first in the grid: open the one after it in the viewer, swipe back to it, delete, confirm.
        compose.onAllNodesWithContentDescription("image")[1].performClick()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
            .performTouchInput { swipeRight() }
        compose.onNodeWithContentDescription("delete").performClick()
        compose.waitForText("Are you sure you want to delete this Image ?")
        compose.onNodeWithText("Yes").performClick()
        waitUntil("the photo deleted") { imageRows().size == 3 }
        assertEquals(404, httpStatus(served))
    }

    /**
     * The device's back and front cameras, as camera2 reports them, through Robolectric's
     * CameraManager: each with its JPEG, preview and analysis sizes.
     */
    private fun camerasOnDevice() {
        val sizes = listOf(Size(4000, 3000), Size(1920, 1080), Size(640, 480))
        listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            val c = ShadowCameraCharacteristics.newCameraCharacteristics()
            Shadow.extract<ShadowCameraCharacteristics>(c).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
                set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(0, 1, 2, 3))
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    // camera2's internal formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888.
                    listOf(0x21, 0x22, 0x23).forEach { f -> sizes.forEach { addOutputSize(f, it) } }
                }.build())
            }
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, c)
        }
        // All-files access, which the photo list asks for before it opens the camera.
        ShadowEnvironment.addExternalDir("sdcard")
        setOf(Process.myUid(), app.applicationInfo.uid).forEach { uid ->
            shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_MEDIA_LOCATION)
    }

    /** The device's cameras; Margaret Hall's photos; the camera, once it shows. */
    private fun openCamera() {
        camerasOnDevice()
        openPhotosOf("Margaret", "Hall")
        compose.onNodeWithText("Take From", substring = true).performClick()
        compose.waitForText("GPS ON")
    }

    @Test
    fun cameraSettingsResolutionIsStoredAndUsedByTheCamera() {
        openCamera()
        // The camera shows the stored resolution; none yet. Its title opens the settings.
        compose.onNodeWithText("Device Default").performClick()
        compose.waitForText("Supported Resolutions")
        // The bound camera's JPEG sizes, largest first.
        compose.waitForText("1920x1080")
        assertEquals(listOf("Device Default", "4000x3000", "1920x1080", "640x480"),
            compose.screenTexts().filter { it == "Device Default" || it.matches(Regex("\\d+x\\d+")) })
        compose.onNodeWithText("1920x1080").performClick()
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back on the camera, which reads the stored choice again.
        compose.waitForText("GPS ON")
        compose.waitForText("1920x1080")
    }

    /** A photo of [name] picked for Ravi Patel's lead (no photos before), uploaded, opened in the viewer. */
    private fun openViewerOn(name: String) {
        media.images += photoOnDevice(name)
        openPhotosOf("Ravi", "Patel")
        compose.onNodeWithText("Choose From", substring = true).performClick()
        compose.waitForText("Gallery")
        pickAndUpload("2", name)
        compose.onAllNodesWithContentDescription("image")[0].performClick()
    }

    @Test
    fun viewerDownloadsThePhoto() {
        openViewerOn("gutter.jpg")
        compose.onNodeWithContentDescription("download").performClick()
        waitUntil("the photo downloaded") { ShadowToast.getTextOfLatestToast() == "Downloaded Successfully !" }
        val (values, file) = media.saved.single()
        assertEquals("Pictures/SmartPM", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals(0, values.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertEquals(64, BitmapFactory.decodeFile(file.path).width)

    }

    /**
     * Compose's test rule (ui-test 1.7.6) adds its own interceptor to the effects' context under a key
     * of its own, which `+ Dispatchers.IO` does not replace: `withContext(Dispatchers.IO)` in an effect
     * then stays on the main thread. Effects started after this run on Dispatchers.Main, as on a device.
     */
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    private fun effectsDispatchedAsOnDevice() {
        fun Any.field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        val env = compose.field(compose.javaClass, "environment").get(compose)
        val recomposer = env.field(AndroidComposeUiTestEnvironment::class.java, "recomposer").get(env) as Recomposer
        val effects = recomposer.field(Recomposer::class.java, "effectCoroutineContext")
        effects.set(recomposer, recomposer.effectCoroutineContext.fold<CoroutineContext>(EmptyCoroutineContext) { ctx, e ->
            if (e.javaClass.simpleName == "ApplyingContinuationInterceptor") ctx else ctx + e })
    }

    @Test
    fun viewerInfoShowsThePhotosExifLocation() {
        openViewerOn("roof.jpg")
        effectsDispatchedAsOnDevice()
        compose.onNodeWithContentDescription("info").performClick()
        compose.waitForText("GPSLatitude: 30/1,15/1,")
    }

    @Test
    @Config(shadows = [CameraStandIn.Preview::class, CameraStandIn.Sensor::class, CameraStandIn.Frame::class, LocationStandIn::class],
        instrumentedPackages = ["com.google.android.gms.location"])
    fun cameraTakesAPhotoStampedAndHandsItBack() {
        openCamera()
        waitUntil("the preview streaming") { CameraStandIn.streaming }
        // The shutter: the enabled button inside the disabled ring.
        compose.onNode(hasClickAction() and hasParent(hasClickAction() and isNotEnabled())).performClick()
        waitUntil("the photo taken") {
            compose.onAllNodesWithContentDescription("Captured image").fetchSemanticsNodes().isNotEmpty() }
        // Saved upright, stamped with the signed-in user and the file's name, then handed back and uploaded.
        val taken = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        ExifInterface(taken.path).run {
            assertEquals("Bob Nguyen", getAttribute(ExifInterface.TAG_ARTIST))
            assertEquals("""{"name":"Bob Nguyen","filename":"${taken.name}"}""", getAttribute(ExifInterface.TAG_USER_COMMENT))
            // The position of the device's fix (west of Greenwich: without it 0, 0 reads "E").
            assertEquals("W", getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))
        }
        compose.onNodeWithText("Back").performClick()
        waitUntil("the photo listed") { compose.onAllNodesWithContentDescription("image").fetchSemanticsNodes().size == 3 }
        waitUntil("the photo uploaded") {
            reportOnline()
            imageRows().lastOrNull()?.matches(Regex("\\d+\\|1\\|http.*lead_photos/\\d+_${taken.name}")) == true }
    }

    @Test
    @Config(shadows = [CameraStandIn.Preview::class, CameraStandIn.Sensor::class, CameraStandIn.Frame::class, LocationStandIn::class],
        instrumentedPackages = ["com.google.android.gms.location"])
    fun cameraFlashModeAndFlipReachTheCamera() {
        CameraStandIn.streamingOn = null
        openCamera()
        waitUntil("the back camera streaming") { CameraStandIn.streamingOn?.first == "0" }
        // The flash icon opens its options (on, off, auto): on makes the camera always flash.
        compose.onAllNodesWithContentDescription("Flash Mode")[0].performClick()
        compose.onAllNodesWithContentDescription("Flash Mode")[1].performClick()
        waitUntil("the flash on") {
            CameraStandIn.streamingOn?.second?.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH }
        // The flip icon binds the front camera.
        compose.onAllNodesWithContentDescription("print")[0].performClick()
        waitUntil("the front camera streaming") { CameraStandIn.streamingOn?.first == "1" }
    }

    @Test
    @Config(shadows = [CameraStandIn.Preview::class, CameraStandIn.Sensor::class, CameraStandIn.Frame::class, LocationStandIn::class],
        instrumentedPackages = ["com.google.android.gms.location"])
    fun cameraForOnePhotoHandsItStraightBack() {
        camerasOnDevice()
        openPhotosOf("Margaret", "Hall", "Notes")
        compose.waitForText("Homeowner reports a leak")
        // The add button: rightmost in the title's row.
        val title = compose.onNodeWithText("Clients Details/Note").fetchSemanticsNode().boundsInRoot
        val add = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in title.top..title.bottom && it.boundsInRoot.left >= title.right }.maxBy { it.boundsInRoot.left }
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("add") { it.id == add.id }).performClick()
        compose.onNodeWithText("Browse Photo to upload").performClick()
        effectsDispatchedAsOnDevice()
        compose.onNodeWithText("Camera").performClick()
        compose.waitForText("GPS ON")
        waitUntil("the preview streaming") { CameraStandIn.streamingOn != null }
        // The note takes one photo (selectionCount 1): the shutter hands it straight back, and a
        // second tap while that photo is still being taken takes none.
        val shutter = compose.onNode(hasClickAction() and hasParent(hasClickAction() and isNotEnabled()))
        shutter.performClick()
        shutter.performClick()
        compose.waitForCondition(what = { "back on the note with the photo" }) {
            compose.onAllNodesWithText("Browse Photo to upload").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Write your note").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.size)
    }

    /**
     * The device's location fix where Play services are absent: the fused client hands each request
     * for updates one position, on the request's looper.
     */
    @Implements(LocationServices::class)
    class LocationStandIn {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(context.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                    if (method.name == "requestLocationUpdates") {
                        val callback = args.filterIsInstance<LocationCallback>().single()
                        val fix = Location("fused").apply { latitude = 30.2672; longitude = -97.7431 }
                        Handler(args.filterIsInstance<Looper>().single()).post { callback.onLocationResult(LocationResult.create(listOf(fix))) }
                    }
                    Tasks.forResult(null)
                } as FusedLocationProviderClient
        }
    }

    /**
     * The device's camera where Robolectric has none: the preview's SurfaceView gets a Surface at the
     * size CameraX asks for, and each still capture puts one JPEG frame into CameraX's JPEG reader
     * and reports the capture done with that frame's timestamp, as camera2 does.
     */
    private object CameraStandIn {
        @Volatile var streaming = false
        /** The camera and request of the latest preview stream. */
        @Volatile var streamingOn: Pair<String, CaptureRequest>? = null
        var frames = 1_000_000L // preview frames: apart from the JPEG reader's timestamps (1, 2, ...)
        var jpeg = ByteArray(0)

        @Implements(SurfaceView::class)
        class Preview : ShadowSurfaceView() {
            private val holder = object : FakeSurfaceHolder() {
                private val surface = Surface(SurfaceTexture(0))
                override fun getSurface() = surface
                override fun setFixedSize(width: Int, height: Int) = callbacks.forEach {
                    it.surfaceCreated(this); it.surfaceChanged(this, PixelFormat.RGBA_8888, width, height) }
            }
            @Implementation
            override fun getHolder(): SurfaceHolder = holder
        }

        @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
        class Sensor : ShadowCameraCaptureSessionImpl() {
            @RealObject lateinit var session: CameraCaptureSession

            /** A preview frame for each repeating request: CameraX waits for one to apply a new setting. */
            @Implementation
            override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback) =
                1.also { done(request, ++frames, executor, callback); streaming = true; streamingOn = session.device.id to request }

            private fun done(request: CaptureRequest, timestamp: Long, executor: Executor, callback: CameraCaptureSession.CaptureCallback) {
                val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build()
                ReflectionHelpers.setField(result, "mRequest", request)
                executor.execute {
                    callback.onCaptureStarted(session, request, timestamp, timestamp)
                    callback.onCaptureCompleted(session, request, result)
                }
            }

            @Implementation
            protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
                requests.forEach { request ->
                    var timestamp = ++frames
                    ReflectionHelpers.getField<Collection<Surface>>(request, "mSurfaceSet").forEach { surface ->
                        if (surface.javaClass.name.endsWith("FakeSurface")) {
                            val reader = ReflectionHelpers.getField<ImageReader>(ReflectionHelpers.getField<Any>(surface, "this\$0"), "imageReader")
                            if (reader.imageFormat == ImageFormat.JPEG) {
                                jpeg = ByteArrayOutputStream().also {
                                    ImageIO.write(BufferedImage(reader.width / 10, reader.height / 10, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
                                surface.unlockCanvasAndPost(surface.lockCanvas(null))
                                timestamp = ReflectionHelpers.getField<AtomicLong>(Shadow.extract(reader), "imageCount").get()
                            }
                        }
                    }
                    done(request, timestamp, executor, callback)
                }
                return 1
            }
        }

        /** A frame of the JPEG reader: its one plane holds the JPEG. */
        @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
        class Frame : ShadowImageReader.ShadowSurfaceImage() {
            private val bytes = jpeg

            @Implementation
            protected fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
                override fun getRowStride() = 0
                override fun getPixelStride() = 0
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
            })
        }
    }
}
