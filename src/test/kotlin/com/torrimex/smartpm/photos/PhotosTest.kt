package com.torrimex.smartpm.photos

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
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
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Photos of a lead: list, gallery pick, upload through WorkManager's UploadWorker, delete. */
@RunWith(RobolectricTestRunner::class)
class PhotosTest {
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** MediaStore's images as the device holds them, served through Robolectric's provider registry. */
    class MediaStand : ContentProvider() {
        val images = mutableListOf<File>()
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
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var media: MediaStand

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(MediaStand::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** A real JPEG in a camera folder, with a GPS position in its EXIF. */
    private fun photoOnDevice(name: String): File {
        val f = File(File(app.filesDir, "DCIM/Camera").apply { mkdirs() }, name)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f)
        ExifInterface(f.path).apply { setLatLong(30.2501, -97.7713); saveAttributes() }
        return f
    }

    /** Home → search "Margaret" → Margaret Hall (lead 1) → lead details → Photos. */
    private fun openPhotosOfMargaretHall() {
        compose.reachHome()
        compose.onNodeWithText("Later").performClick()
        // SearchBar's clickable(enabled = false) marks the field disabled for the test API only.
        compose.onNodeWithText("Search leads here...")
            .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Margaret")) }
        compose.waitForText("Hall")
        compose.onNodeWithText("Margaret Hall", substring = true).performClick()
        compose.waitForText("Photos")
        compose.onNodeWithText("Photos").performScrollTo().performClick()
        compose.waitForText("Choose From")
    }

    /** The app's images table for lead 1: "id|uploaded|imagePath", newest last. */
    private fun imageRows(): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("SmartPmDatabase").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id, uploaded, imagePath FROM PhotoModelLocal WHERE job_id = ? ORDER BY rowid", arrayOf("1")).use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getInt(1)}|${c.getString(2)}" else null }.toList()
            }
        }

    private fun waitUntil(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!ok()) {
            check(System.currentTimeMillis() < end) { "$what; images table: ${imageRows()}; screen: ${compose.screenTexts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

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

    @Test
    fun galleryPickIsUploadedAndDeleted() {
        media.images += photoOnDevice("porch.jpg")
        openPhotosOfMargaretHall()
        waitUntil("the two seeded photos listed") { imageRows().size == 2 && imageRows().all { it.contains("|1|") } }

        compose.onNodeWithText("Choose From", substring = true).performClick()
        compose.waitForText("Gallery")
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please Select Some Images First !", ShadowToast.getTextOfLatestToast())
        // The long press (its own handler, through semantics: the gesture's timeout waits on the paused main looper).
        compose.onNodeWithContentDescription("Captured image").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        compose.waitForText("Choose From")

        // Queued, sent by UploadWorker, and the local row replaced by the server's photo.
        waitUntil("the picked photo uploaded") {
            reportOnline()
            imageRows().size == 3 && imageRows().last().matches(Regex("4\\|1\\|http.*lead_photos/4_porch.jpg")) }
        val served = imageRows().last().substringAfterLast("|")
        assertEquals(200, httpStatus(served))

        // Newest first in the grid: open it in the viewer, delete, confirm.
        compose.onAllNodesWithContentDescription("image")[0].performClick()
        compose.onNodeWithContentDescription("delete").performClick()
        compose.waitForText("Are you sure you want to delete this Image ?")
        compose.onNodeWithText("Yes").performClick()
        waitUntil("the photo deleted") { imageRows().size == 2 }
        assertEquals(404, httpStatus(served))
    }
}
