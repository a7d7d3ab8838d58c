/*
 * Runs the work center's screens end to end against the test backend. Each test launches the app,
 * goes through home and CLIENTS/JOBS to the dashboard, acts through Compose semantics, and checks
 * both the screen and the backend's copy of the tasks. Tile counts are read from the ordered
 * screen texts. Expected values come from the backend's REST API through stubGet, because tests
 * can change its tasks. Robolectric's looper and dialog shadows drive the date and time pickers
 * and let queued main-thread work run.
 */
package com.torrimex.smartpm.workcenter

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.notes.PhotoLibrary
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import com.torrimex.smartpm.waitForToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The work center from the app's start (home → CLIENTS/JOBS → Work Center) against the stand-in's
 * seed: this year's TRX tasks are #1 Order shingles for Patel (New), #2 Measure roof - Kim (Active),
 * #3 Permit paperwork - Okafor (Completed), #4 Gutter repair follow-up (Hold), #6 Leak callback -
 * Hall (Issues); #5 (Stalled) is last year's.
 */
@RunWith(RobolectricTestRunner::class)
class WorkCenterTest {
    /**
     * Touched before the rule property is built, so whatever starting the backend involves is done
     * before the activity launches.
     */
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    /**
     * Read once per test instance, and JUnit creates a new instance for each test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openWorkCenter() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("CLIENTS/JOBS").performClick()
        compose.waitForText("Work Center")
        compose.onNodeWithText("Work Center").performScrollTo().performClick()
        compose.waitForText("Search Work Task here...")
        // The dashboard counts for the seeded Issues task, so waiting for that tile to read 1
        // means the counts have loaded before a test reads them.
        waitFor { countsShown()["Issues"] == 1 }
    }

    /** The dashboard's tiles: status → the count shown above it. */
    private fun countsShown(): Map<String, Int> {
        val texts = compose.screenTexts()
        // Each status's count is the text just before its label in screen order. The value is -1
        // when the label is missing, when it is the very first text, or when the text before it is
        // not a number. For example, texts [..., "2", "Active", ...] give Active → 2.
        return listOf("New", "Active", "Stalled", "Hold", "Completed", "Issues").associateWith { s ->
            texts.indexOf(s).let { if (it > 0) texts[it - 1].toIntOrNull() ?: -1 else -1 }
        }
    }

    /** The action button at the right end of the row that shows [text] (e.g. a screen's title). */
    private fun clickRightOf(text: String) {
        // Takes the bounds of the first node showing the text. The unmerged tree is used so the
        // bounds are the text node's own, not those of a merged parent.
        val label = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        // Candidates are clickable nodes whose vertical centre lies within the label's height and
        // that start at or to the right of the label's right edge. The rightmost one wins, and
        // maxBy throws if there is none.
        val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in label.top..label.bottom && it.boundsInRoot.left >= label.right }
            .maxBy { it.boundsInRoot.left }
        // The chosen node is found again by its semantics id, because a fetched SemanticsNode
        // cannot be clicked directly.
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("node ${button.id}") { it.id == button.id })
            .performClick()
    }

    private fun idle() {
        // Moves the main looper on by 100 ms so posted and delayed main-thread work runs. The
        // short sleep then gives background threads time to progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * A 20 s limit, for conditions that may depend on a backend round trip.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForCondition(20_000, condition = condition)

    private fun waitForToast(text: String) = compose.waitForToast(text, 20_000)

    /**
     * A substring match over all texts, so a row such as "Task Name : …" matches by the task name
     * alone.
     */
    private fun shown(text: String) = compose.screenTexts().any { it.contains(text) }

    /** GET on the stand-in's REST API as the signed-in user. */
    private fun stubGet(path: String): JsonObject = JsonParser.parseString(TestBackend.stubGet(path)).asJsonObject

    /** This year's tasks as the stand-in holds them (other tests of this class may have changed them). */
    private fun stubTasks(): List<JsonObject> =
        stubGet("tasks?year=${LocalDate.now().year}").getAsJsonArray("tasks").map { it.asJsonObject }

    /**
     * single throws unless exactly one of this year's tasks has that name, so the names used here
     * must be unique.
     */
    private fun stubTask(name: String) = stubTasks().single { it.get("name").asString == name }

    /** Picks [item] from the drop-down that shows [hint]. */
    private fun choose(hint: String, item: String) {
        compose.onNodeWithText(hint).performClick()
        compose.waitForText(item)
        // The last node showing the item's text is tapped, which the tests take to be the entry in
        // the opened drop-down.
        compose.onAllNodesWithText(item).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
    }

    @Test
    fun dashboardCountsThisYearsTasksByStatusAndSearchesThem() {
        openWorkCenter()
        // Expected counts are derived from the backend's tasks for this year, so changes made by
        // other tests are allowed for. Stalled must be 0 because the only stalled task is not in
        // this year.
        val expected = listOf("New", "Active", "Stalled", "Hold", "Completed", "Issues")
            .associateWith { s -> stubTasks().count { it.get("status_name").asString == s } }
        assertEquals(0, expected["Stalled"])
        assertEquals(expected, countsShown())
        // Typed in steps: the list follows the text.
        compose.onNodeWithText("Search Work Task here...").performTextInput("r")
        compose.waitForText("Task Name : Order shingles for Patel")
        // After the first input the field shows "r", so it is found by that text. Appending "oof"
        // makes the query "roof".
        compose.onNodeWithText("r").performTextInput("oof")
        compose.waitForText("Task Name : Measure roof - Kim")
        // "roof" no longer matches the shingles task, which "r" did.
        assertFalse(shown("Order shingles"))
        compose.onNodeWithText("Task Name : Measure roof - Kim").performClick()
        // Tapping a result opens its details, where the task's short name appears.
        compose.waitForText("MEA-2")
    }

    @Test
    fun taskListShowsOneStatusAndSearchesWithinIt() {
        openWorkCenter()
        // The tile opens a list filtered to New, and searching then stays within that status.
        compose.onNodeWithText("New").performClick()
        compose.waitForText("Task Name : Order shingles for Patel")
        assertFalse(shown("Measure roof"))
        compose.onNodeWithText("Search Work Task here...").performTextInput("measure")
        // "measure" matches only the Active task, so the New list empties instead of showing it.
        waitFor { !shown("Order shingles") }
        assertFalse(shown("Measure roof"))
        // Search also matches short names: ORD-1 brings the New task back.
        compose.onNodeWithText("measure").performTextReplacement("ORD-1")
        compose.waitForText("Task Name : Order shingles for Patel")
    }

    @Test
    fun taskDetailsShowTheTaskAndCompleteIt() {
        openWorkCenter()
        compose.onNodeWithText("Hold").performClick()
        compose.waitForText("Task Name : Gutter repair follow-up")
        compose.onNodeWithText("Task Name : Gutter repair follow-up").performClick()
        compose.waitForText("View Task Details")
        compose.waitForText("GUT-4")
        compose.waitForText("Waiting on the homeowner's insurance adjuster.")
        // The screen also refreshes the task list from the server as it opens: a tap before that
        // refresh lands would see it store the task again as it was.
        repeat(10) { idle() }
        compose.onNodeWithText("Complete Task").performClick()
        waitForToast("Task completed successfully")
        // Back on the list, the completed task must leave the Hold filter.
        compose.waitForText("Tasks")
        waitFor { !shown("Gutter repair") }
        // Checks the status held by the backend, not just the UI.
        assertEquals("Completed", stubGet("task/4").get("status_name").asString)
    }

    @Test
    fun addTaskThroughEveryStepPostsItAndItShowsInTheList() {
        openWorkCenter()
        // Taken before adding, so the final check expects exactly two more New tasks whatever
        // earlier tests did.
        val newBefore = countsShown()["New"]!!
        // The add button is found by position, at the right end of the "Work Center" title row.
        clickRightOf("Work Center")
        compose.waitForText("Create Task")
        // Details: name and short name are required.
        compose.waitForText("Task Name is required")
        // Next with empty fields must stay on this step and also show the short-name error. idle
        // gives that validation time to appear.
        compose.onNodeWithText("Next").performClick()
        idle()
        compose.waitForText("Short Name is required")
        // Both fields carry the hint "Enter name". Once the first field holds text, index 0
        // reaches the short-name field.
        compose.onAllNodesWithText("Enter name")[0].performTextInput("Replace ridge vent")
        compose.onAllNodesWithText("Enter name")[0].performTextInput("RDG-9")
        compose.onNodeWithText("Next").performClick()
        // Assigned users: the assignee is required.
        compose.waitForText("Assigned To is required")
        compose.onNodeWithText("Next").performClick()
        idle()
        compose.waitForText("Assigned To is required")
        choose("Select Assigned To", "Alice Carter")
        // The amount field starts at "0". It is replaced with 900, which comes back later as the
        // task's amount.
        compose.onNode(hasSetTextAction() and hasText("0")).performTextReplacement("900")
        compose.onNodeWithText("Next").performClick()
        // Dates (the end date and time picked), sub-calendar and description.
        compose.waitForText("Sub-Calendar")
        val tomorrow = LocalDate.now().plusDays(1)
        // Two fields show today in dd MMM yyyy format; index 1 is the end date.
        compose.onAllNodesWithText(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy")))[1].performClick()
        // waitForIdle lets the tap open the platform DatePickerDialog, which ShadowDialog exposes.
        // The date is set (the month is zero-based) and confirmed with the positive button.
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The end time shows 13:10:00. The picker is set to 16:45 and confirmed, which comes back
        // as "16:45:00".
        compose.onNodeWithText("13:10:00").performClick()
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(16, 45); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        choose("Select Sub- Calendar", "Production")
        compose.onNode(hasSetTextAction() and hasText("Description")).performTextInput("Ridge vent cracked")
        compose.onNodeWithText("Next").performClick()
        // Location: the stand-in answers the Places predictions.
        compose.waitForText("Search Location")
        // Typing asks the backend for Places predictions. Choosing the address should fill in the
        // place name, which the next wait looks for.
        compose.onNodeWithText("Search Location").performTextInput("Lamar")
        compose.waitForText("8700 N Lamar Blvd")
        compose.onNodeWithText("8700 N Lamar Blvd", substring = true).performClick()
        compose.waitForText("ABC Supply")
        compose.onNodeWithText("Leave a note here").performTextInput("Bring the tall ladder")
        compose.onNodeWithText("Next").performClick()
        // Vendor, predecessors, tag users and a photo.
        compose.waitForText("Vendor Name")
        choose("Select Vender Name", "Beacon Roofing Supply")
        // The calendar options dialog opens on its tabs; one user is tagged from the Users tab
        // before Done closes it.
        compose.onNodeWithText("Select Calendar Options").performClick()
        compose.waitForText("Done")
        compose.onNodeWithText("Users").performClick()
        compose.waitForText("Bob Nguyen")
        compose.onNodeWithText("Bob Nguyen").performClick()
        compose.onNodeWithText("Done").performClick()
        compose.waitForText("Vendor Name")
        // An 8x8 PNG is written to the cache. PhotoLibrary is given its path and registered under
        // the MediaStore authority, so the in-app gallery has an image to list.
        val photo = File(app.cacheDir, "vent.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PhotoLibrary.path = photo.path
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        // READ_MEDIA_IMAGES is granted first, so the gallery can read images as soon as it opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        compose.onNodeWithText("Browse Files to upload").performScrollTo().performClick()
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForText("All Image")
        // A long press on the first image selects it. The second node described "print" is then
        // tapped to bring the selection back to the form.
        compose.onAllNodesWithContentDescription("Captured image")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onAllNodesWithContentDescription("print")[1].performClick()
        compose.waitForText("Vendor Name")
        compose.waitForText("Submit")
        compose.onNodeWithText("Submit").performClick()
        waitForToast("Task added successfully")
        // Every value entered must reach the backend. The two lists are compared field by field,
        // and end_date is tomorrow in ISO form.
        val task = stubTask("Replace ridge vent")
        assertEquals(listOf("RDG-9", "Alice Carter", "900", tomorrow.toString(), "16:45:00", "Production", "ABC Supply", "Bring the tall ladder", "Beacon Roofing Supply", "Ridge vent cracked"),
            listOf("short_name", "assigned_user_fullname", "amount", "end_date", "end_time", "calendar_option_name", "location", "note", "vendor_name", "description").map { task.get(it).asString })
        // The tagged user and the single attachment show that the calendar options and the photo
        // were sent with the task.
        assertEquals("Bob Nguyen", task.getAsJsonArray("tagged_users")[0].asJsonObject.get("name").asString)
        assertEquals(1, task.getAsJsonArray("attachments").size())
        // The form starts again (its level cleared): a second task, its dates left as they come,
        // is posted too.
        compose.waitForText("Task Name is required")
        // The second task fills only the required fields plus a level. Its dates, sub-calendar and
        // location are left as they come.
        compose.onAllNodesWithText("Enter name")[0].performTextInput("Patch flashing")
        compose.onAllNodesWithText("Enter name")[0].performTextInput("FLS-2")
        compose.onNodeWithText("Next").performClick()
        choose("Select Assigned To", "Alice Carter")
        choose("Level", "Normal")
        compose.onNodeWithText("Next").performClick()
        compose.waitForText("Sub-Calendar")
        compose.onNodeWithText("Next").performClick()
        compose.waitForText("Search Location")
        compose.onNodeWithText("Next").performClick()
        compose.waitForText("Submit")
        compose.onNodeWithText("Submit").performClick()
        // No toast is awaited here; instead the backend's tasks are polled until the new one
        // appears.
        waitFor { stubTasks().any { it.get("name").asString == "Patch flashing" } }
        // Back on the dashboard the new tasks count as New and show in its list.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // The dashboard must show the New count raised by the two tasks added above.
        waitFor { countsShown()["New"] == newBefore + 2 }
        compose.onNodeWithText("New").performClick()
        compose.waitForText("Task Name : Replace ridge vent")
    }

    @Test
    fun editTaskFromItsDetailsUpdatesIt() {
        openWorkCenter()
        compose.onNodeWithText("Issues").performClick()
        compose.waitForText("Task Name : Leak callback - Hall")
        compose.onNodeWithText("Task Name : Leak callback - Hall").performClick()
        compose.waitForText("View Task Details")
        // The edit button is found by position, at the right end of the details title row.
        clickRightOf("View Task Details")
        compose.waitForText("Create Task")
        compose.waitForText("Leak callback - Hall")
        // Only the name changes; every other field stays as loaded.
        compose.onNodeWithText("Leak callback - Hall").performTextReplacement("Leak callback - Hall (2nd visit)")
        // Four Next presses walk through the remaining steps to Submit, with idle after each so
        // the step change settles.
        repeat(4) {
            compose.onNodeWithText("Next").performClick()
            idle()
        }
        compose.waitForText("Submit")
        compose.onNodeWithText("Submit").performClick()
        waitForToast("Task updated successfully")
        val task = stubGet("task/6")
        assertEquals("Leak callback - Hall (2nd visit)", task.get("name").asString)
        // Editing must keep the task's status, so it stays under Issues.
        assertEquals("Issues", task.get("status_name").asString)
        // After the update the app returns to a screen showing the search field.
        compose.waitForText("Search Work Task here...")
    }
}
