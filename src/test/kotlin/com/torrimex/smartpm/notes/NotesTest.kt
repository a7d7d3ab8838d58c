/*
 * Runs the notes screens of one lead end to end under Robolectric: the note list and deleting,
 * adding a note with text, photo and tagged users, replies, the tag users screen, and the workers
 * that fill the notes table. openNotes brings each UI test from a fresh install to the notes of
 * lead #1 through home search and the lead details. Buttons with no text are found by geometry in
 * clickButtonBy, relative to a visible label. Checks afterwards read TestBackend's data, the Room
 * database and DataStore. PhotoLibrary answers MediaStore queries so the gallery screen has one
 * picture.
 */
package com.torrimex.smartpm.notes

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreKeys.dataStore
import androidx.compose.ui.test.filterToOne
import com.google.gson.JsonParser
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import com.torrimex.smartpm.waitForToast
import com.torrimex.smartpm.workers.NotesSyncingWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Notes of a lead: list and delete, add (text, photo, tags), reply, tag users, note syncing. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * Reading TestBackend.stub in init runs before the rule property below is initialised, so the
     * backend is ready before the app launches.
     */
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** From a fresh install: home, search the lead Margaret Hall (#1), its details, then Notes. */
    private fun openNotes() {
        compose.reachHome()
        // On a fresh install the permission notice comes first; its button has to be clicked
        // before the "Later" notice shows.
        compose.onNodeWithText("Give us permission").performClick()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        // The search field merges a disabled click-through modifier into its semantics, so the
        // text goes in through the field's own SetText action, as typing does.
        compose.onNodeWithText("Search leads here...")
            .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Margaret")) }
        // The first search result is the lead; clicking it opens its details, where Notes is
        // further down.
        compose.waitForText("Margaret Hall (#1)")
        compose.onNodeWithText("Margaret Hall (#1)").performClick()
        compose.waitForText("Job #1")
        compose.onNodeWithText("Notes").performScrollTo().performClick()
        compose.waitForText("Homeowner reports a leak")
    }

    /**
     * Clicks the button a person sees by [text]: in its row to the right (the rightmost one, or the
     * nearest with [nearest]), or with [below] in the first row of buttons under it (the rightmost).
     */
    private fun clickButtonBy(text: String, below: Boolean = false, nearest: Boolean = false, substring: Boolean = false) {
        // Bounds come from the unmerged tree, so they are the text's own box and not a merged
        // parent's; first() throws if the text is not on screen.
        val label = compose.onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        // Leaves out the label itself and any clickable that contains the label's centre, such as
        // a card wrapping the text, so only separate buttons remain.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot != label && !it.boundsInRoot.contains(label.center) }
        val row = if (below) {
            // Finds the top edge of the highest button that starts at or below the label's bottom;
            // minOf throws when no button is below.
            val top = buttons.filter { it.boundsInRoot.top >= label.bottom }.minOf { it.boundsInRoot.top }
            // Keeps buttons whose centre lies within 60 px below that top. With the label bottom
            // at 200 and button tops at 220, 240 and 400, top is 220, so buttons with centres
            // between 220 and 280 form the row.
            buttons.filter { it.boundsInRoot.top >= label.bottom && it.boundsInRoot.center.y in top..top + 60f }
        } else {
            // Same row means the button's centre is within the label's vertical span and its left
            // edge is at or to the right of the label's right edge.
            buttons.filter { it.boundsInRoot.center.y in label.top..label.bottom && it.boundsInRoot.left >= label.right }
        }
        // maxBy picks the rightmost, minBy the one closest to the label; both throw if the row is
        // empty.
        val button = if (nearest) row.minBy { it.boundsInRoot.left } else row.maxBy { it.boundsInRoot.left }
        // Fetched nodes are snapshots, so the button is found again by its semantics id;
        // filterToOne fails unless exactly one clickable has that id.
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("node ${button.id}") { it.id == button.id })
            .performClick()
    }

    private fun waitForToast(text: String) = compose.waitForToast(text)

    /**
     * The description supplies the failure message if the wait times out.
     */
    private fun waitUntilGone(text: String) = compose.waitForCondition(what = { "\"$text\" gone" }) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    /** On the add note screen: the tag users screen, one name ticked on each named tab, Done. */
    private fun tagUsers(vararg tabAndName: Pair<String, String>) {
        compose.onNodeWithText("Select Users").performClick()
        for ((tab, name) in tabAndName) {
            // Each pair switches to a tab and ticks one name there; ticks on earlier tabs stay
            // selected.
            compose.onNodeWithText(tab).performClick()
            compose.waitForText(name)
            compose.onNodeWithText(name).performClick()
        }
        compose.onNodeWithText("Done").performClick()
        // Done returns to the add note screen, which is known to be back once Save shows.
        compose.waitForText("Save")
    }

    @Test
    fun noteListShowsTheLeadsNotesAndDeletesOne() {
        openNotes()
        // The header's address line ends in the lead's city, state short name and zip.
        compose.waitForText("1420 Oak Ridge Dr\nAustin, TX 78704")
        compose.waitForText("Sent the estimate")
        val texts = compose.screenTexts()
        assert("Margaret Hall" in texts && "FROM: Bob Nguyen" in texts && "FROM: Alice Carter" in texts) { texts }
        // The rightmost button in the second author's row opens the confirmation to delete that
        // note.
        clickButtonBy("FROM: Alice Carter")
        compose.waitForText("Are you sure you want to Delete this Note ?")
        compose.onNodeWithText("Yes").performClick()
        waitUntilGone("Sent the estimate")
        // Opened again, the list comes from the stand-in, which no longer has the note.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Notes")
        compose.onNodeWithText("Notes").performScrollTo().performClick()
        compose.waitForText("Homeowner reports a leak")
        assertFalse(compose.screenTexts().any { "Sent the estimate" in it })
    }

    @Test
    fun addNoteSendsTextPhotoAndTagsAndRefusesAnEmptyNote() {
        openNotes()
        clickButtonBy("Clients Details/Note")
        compose.waitForText("Select Users")
        // Saving with nothing filled in complains about tags first; the content message shows only
        // once a user is tagged.
        compose.onNodeWithText("Save").performClick()
        waitForToast("Please tag any user !")
        tagUsers("Users" to "Alice Carter")
        compose.onNodeWithText("Save").performClick()
        waitForToast("Enter your note content !")
        compose.onNodeWithText("Write your note").performTextInput("Gutter guard quote sent")
        pickGalleryPhoto()
        compose.onNodeWithText("Save").performClick()
        // The wait is longer here because the note and its photo are sent before the list shows
        // the new note.
        compose.waitForText("Gutter guard quote sent", 20_000)
        waitForToast("Note added successfully")
        // The stand-in holds the note with its tag and photo.
        val note = JsonParser.parseString(TestBackend.stubGet("lead/1/notes")).asJsonObject.getAsJsonArray("items")
            .map { it.asJsonObject }.single { it.get("note").asString == "Gutter guard quote sent" }
        // The tagged user and the one photo prove both parts of the note reached TestBackend.
        assertEquals("user_1", note.getAsJsonArray("tagged_users")[0].asJsonObject.get("id").asString)
        assertEquals(1, note.getAsJsonArray("photos").size())
    }

    /** The photo library holds one picture; the gallery screen hands it back to the note. */
    private fun pickGalleryPhoto() {
        val photo = File(app.cacheDir, "roof.png")
        // Writes an 8x8 PNG to the cache dir, so the path the provider returns points to a real
        // image file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The path has to be set before the provider answers, since query reads it from the
        // companion object.
        PhotoLibrary.path = photo.path
        // Registers PhotoLibrary under MediaStore's authority, so the gallery screen's MediaStore
        // queries reach it.
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        // Granting the read permission in advance lets the gallery open without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        compose.onNodeWithText("Browse Photo to upload").performClick()
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForText("All Image")
        // A long click on the first image selects it; the second node described as "print" is then
        // clicked to hand the selection back.
        compose.onAllNodesWithContentDescription("Captured image")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        compose.waitForText("Save")
        // With a photo attached, the add note screen no longer shows the browse prompt.
        assertFalse(compose.screenTexts().contains("Browse Photo to upload"))
    }

    @Test
    fun replyToANoteAndDeleteAReply() {
        openNotes()
        // The note's card is scrolled into view, its Reply button too.
        val notes = compose.onNode(hasScrollToNodeAction())
        notes.performScrollToNode(hasText("Homeowner reports a leak", substring = true))
        // Scrolls 300 px further so the button row under the note's text, which can sit below the
        // card's text, is on screen too.
        notes.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
        // Lets the main looper and its clock run so the scroll settles before button bounds are
        // measured.
        idle()
        // With below set, the rightmost button in the first row under the note text is clicked,
        // which opens that note's replies.
        clickButtonBy("Homeowner reports a leak", below = true, substring = true)
        compose.waitForText("Sounds good.")
        // The card on top shows the note replied to: its author and text.
        compose.waitForText("FROM: Bob Nguyen")
        assert(compose.screenTexts().any { it.startsWith("Homeowner reports a leak") }) { compose.screenTexts() }
        // The rightmost button in the Reply field's row is the send button; pressing it with an
        // empty field only shows the toast.
        clickButtonBy("Reply")
        waitForToast("Please enter Reply !")
        compose.onNodeWithText("Reply").performTextInput("Drone photos uploaded")
        // After typing, the field shows the typed text, so that text now locates the same send
        // button.
        clickButtonBy("Drone photos uploaded")
        // Sent, the reply shows in the list (the list's own text, not the field's).
        val replies = compose.onNode(hasScrollToNodeAction())
        // performScrollToNode throws until the list holds the reply, and runCatching turns that
        // into a polled true or false.
        waitFor { runCatching { replies.performScrollToNode(hasText("Drone photos uploaded")) }.isSuccess }
        replies.performScrollToNode(hasText("Sounds good."))
        // The rightmost button in the row under that reply opens its delete confirmation.
        clickButtonBy("Sounds good.", below = true)
        compose.waitForText("Are you sure you want to Delete this Reply ?")
        compose.onNodeWithText("Yes").performClick()
        waitUntilGone("Sounds good.")
        val texts = compose.screenTexts()
        // Only the deleted reply disappears; the other reply and the new one stay in the list.
        assert("Thanks Bob, I'll bring the drone." in texts && "Drone photos uploaded" in texts) { texts }
    }

    @Test
    fun tagUsersReturnsUsersRolesAndTeamsToTheNote() {
        openNotes()
        clickButtonBy("Clients Details/Note")
        compose.waitForText("Select Users")
        tagUsers("Users" to "Alice Carter", "Roles" to "Project Manager", "Teams" to "North Crew")
        val texts = compose.screenTexts()
        // Users, roles and teams all come back to the note as chips showing their names.
        assert(listOf("Alice Carter", "Project Manager", "North Crew").all { it in texts }) { texts }
        // A chip's close button drops that tag.
        clickButtonBy("North Crew", nearest = true)
        waitUntilGone("North Crew")
    }

    @Test
    fun noteWorkersFillTheNotesTable() {
        compose.reachHome()
        // Opens the app's database file through a second Room instance; it is closed in finally so
        // the file is not left open.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "SmartPmDatabase").build()
        val store = DataStoreUtil(app.dataStore)
        try {
            // The first sync enqueued AllNotesSyncAtOnceWorker: every note of the company arrives,
            // those of leads nobody opened too (note 3 of lead 3).
            waitFor { runBlocking { db.notesDao().getNotesDetails(3).first() }.map { it.id } == listOf("3") }
            // The NOTE_SYNCED flag becomes "1" when syncing ends.
            waitFor { store.readObjectSync(DataStoreKeys.NOTE_SYNCED, String::class.java) == "1" }

            // NotesSyncingWorker, enqueued as SyncVM builds it, fetches one lead's notes again.
            runBlocking { db.notesDao().deleteSingleNotesDetails("1") }
            store.saveData(DataStoreKeys.NOTE_SYNCED, "0")
            // The worker needs the signed-in user, read from DataStore as stored after reachHome.
            val user = store.readObjectSync(DataStoreKeys.USER_DATA, User::class.java)!!
            // The input keys leadModel, userModel and isLast are what the worker reads; only the
            // lead's id is set, and isLast set to true makes this run finish the sync.
            val request = OneTimeWorkRequest.Builder(NotesSyncingWorker::class.java)
                .keepResultsForAtLeast(0, TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(
                    Data.Builder()
                        .putString("leadModel", Gson().toJson(LeadModel(id = "1")))
                        .putString("userModel", Gson().toJson(user))
                        .putBoolean("isLast", true)
                        .build()
                )
                .addTag("1")
                .build()
            // WorkManager runs the worker once its network constraint is met.
            WorkManager.getInstance(app).beginWith(request).enqueue()
            // Note 1 has to be back in the table with at least one reply, so the worker stored the
            // note together with its replies.
            waitFor { runBlocking { db.notesDao().getNotesDetails(1).first() }.any { it.id == "1" && it.replies.size >= 1 } }
            waitFor { store.readObjectSync(DataStoreKeys.NOTE_SYNCED, String::class.java) == "1" }
        } finally {
            db.close()
        }
    }

    /** Runs the main looper (with its clock) for a moment, as a person waits. */
    private fun idle() {
        // Moves Robolectric's looper clock 100 ms forward, then sleeps briefly so work from other
        // threads can post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }



    /**
     * All waits in this class allow 20 seconds, which is longer than the shared helpers' default.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForCondition(20_000, condition = condition)
}

/** The phone's photo library (MediaStore) with one picture, for the gallery screen. */
class PhotoLibrary : ContentProvider() {
    companion object {
        /**
         * Set by the test before the provider is registered; it is shared across all instances
         * because it lives in the companion object.
         */
        var path = ""
    }

    override fun onCreate() = true

    /**
     * Returns the same single row for any uri, selection or sort, holding only the columns the
     * caller asked for.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        val values = mapOf(
            MediaStore.Images.Media._ID to 1L,
            MediaStore.Images.Media.DATA to path,
            MediaStore.Images.Media.WIDTH to 8f,
            MediaStore.Images.Media.HEIGHT to 8f,
            MediaStore.Images.Media.DISPLAY_NAME to File(path).name,
            MediaStore.Images.Media.DATE_ADDED to 1L
        )
        // A null projection throws here; requested columns missing from values get null in the
        // row.
        cursor.addRow(projection!!.map { values[it] })
        return cursor
    }

    /**
     * Reads are the only operations the gallery needs, so type lookup and writes return nothing or
     * zero.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
