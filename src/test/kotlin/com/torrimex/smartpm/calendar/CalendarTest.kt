/*
 * Walks the calendar screens end to end against events seeded relative to today: the dashboard
 * tiles, month stepping and filtering, the appointments and grid views, a day's event list, and
 * preview with delete. It also covers adding and editing an event and filling each picker of the
 * form. Checks read three sources: on-screen text, rows the app stores in its Room database (read
 * through the test's own handle), and the backend's current answer for the events query. Many
 * Compose nodes carry no text, so helpers find them by geometry: the clickable below a label, left
 * of a label, or right of the screen title. Because fetches land asynchronously, steps wait on
 * stored rows or idle the looper before acting.
 */
package com.torrimex.smartpm.calendar

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import com.zalrorel.mvvmdemo.utils.Utilities
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Calendar: dashboard, calendar home, appointments, grid, a day's event list, preview (delete),
 * add and edit event with its pickers, against the stand-in's seeded events (dated from today).
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @get:Rule
    val compose = appRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Opens the database by the name SmartPmDatabase; the waits below expect the app's fetched
     * events to appear in it. allowMainThreadQueries lets the blocking DAO reads run from the test
     * thread.
     */
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, "SmartPmDatabase").allowMainThreadQueries().build()

    /**
     * Reading TestBackend.stub at construction runs its initialization before any test body starts
     * the app's flows.
     */
    init { TestBackend.stub }

    @After
    fun closeDb() = db.close()

    @Test
    fun dashboardOpensEachCalendar() {
        openDashboard()
        compose.waitForText("Service")
        compose.onNodeWithText("Appointments").performClick()
        compose.waitForText("7 Day")
        pressBack()
        compose.onNodeWithText("Grid").performClick()
        compose.waitForText("Grid Calendar")
        pressBack()
        compose.onNodeWithText("Production").performClick()
        compose.waitForText("Calendar Button")
    }

    @Test
    fun calendarHomeStepsMonthsAndFiltersItsEvents() {
        openCalendar("Production", "Calendar Button")
        // Month labels are computed from the real date, so the expected headers follow whichever
        // day the suite runs on.
        val now = LocalDate.now()
        compose.waitForText(monthLabel(now))
        waitForStoredEvent("1")
        // Each step fetches its month; the filter's Apply below fetches this month again.
        compose.onNodeWithText("Next >>").performClick()
        compose.waitForText(monthLabel(now.plusMonths(1)))
        compose.onNodeWithText("<< Prev").performClick()
        compose.onNodeWithText("<< Prev").performClick()
        compose.waitForText(monthLabel(now.minusMonths(1)))
        compose.onNodeWithText("Next >>").performClick()
        compose.waitForText(monthLabel(now))

        // Select all, applied: every calendar is stored as selected and asked for.
        openFilterSheet()
        clickLeftOf("Select All")
        // The first Apply is taken because more than one node shows that text.
        compose.onAllNodesWithText("Apply")[0].performClick()
        waitFor { runBlocking { db.calendarOptionsDao().getCalendarOptionsList() }.all { it.selected } }
        waitForStoredEvent("1")
        // The month's fetches (the steps', this Apply's) land before the next filter, as when a person
        // looks at the month first: the app stores whichever reply comes last.
        idle(1500)
        // Inspections left out: the inspection of the day after today is no longer fetched.
        openFilterSheet()
        compose.onNodeWithText("Inspections").performClick()
        compose.onAllNodesWithText("Apply")[0].performClick()
        // Event 1 has to leave the table while 3 stays, so the stored events must be replaced by
        // the filtered fetch, not merged with it.
        waitFor { storedEvents().let { "1" !in it && "3" in it } }
    }

    @Test
    fun appointmentsShowTheSeededEvents() {
        openCalendar("Appointments", "7 Day")
        openDay(1, "1")
        compose.waitForText("Roof inspection - Hall")
    }

    @Test
    fun gridShowsTheSeededEventsAndItsFilterLeavesACalendarOut() {
        openCalendar("Grid", "Grid Calendar")
        // Only Inspections ticked and applied: the other calendars' stored events go.
        val calendars = { runBlocking { db.calendarEventsDao().getAllCalendarEvents() }.map { it.calendar_option } }
        // Waiting for an event outside calendar "3" first ensures the later all-"3" check proves
        // something was removed.
        waitFor { calendars().any { it != "3" } }
        idle(1500)
        compose.onNodeWithText("Filter Calendar Options Data").performClick()
        compose.waitForText("Inspections")
        compose.onNodeWithText("Inspections").performClick()
        compose.onNodeWithText("Apply").performClick()
        waitFor { calendars().all { it == "3" } }
        openDay(1, "1")
        compose.waitForText("Roof inspection - Hall")
    }

    @Test
    fun eventListShowsTheDaysEventsAndPreviewDeletes() {
        openCalendar("Production", "Calendar Button")
        openDay(5, "4")
        // The list header is expected in the format Utilities.convertDateFormat gives the ISO date
        // five days ahead.
        compose.waitForText(Utilities.convertDateFormat(LocalDate.now().plusDays(5).toString()))
        compose.waitForText("Tear-off and install - Patel")
        compose.waitForText("Crew A")
        pressBack()
        openDay(3, "2")
        compose.onNodeWithText("Shingle delivery - Okafor", substring = true).performClick()
        compose.waitForText("Drop at the alley loading dock.")
        compose.waitForText("ABC Supply")
        compose.onNodeWithContentDescription("delete").performClick()
        compose.waitForText("Are you sure you want to delete this event?")
        // onLast picks the dialog's Yes, which is the last of the matching nodes.
        compose.onAllNodesWithText("Yes").onLast().performClick()
        compose.waitForText("Calendar Button")
        assertEquals("Event deleted successfully", ShadowToast.getTextOfLatestToast())
        // The backend's answer for the events query must no longer contain the deleted event.
        assertFalse(TestBackend.stubGet(eventsPath()).contains("Shingle delivery"))
    }

    @Test
    fun addEventChecksThenPostsAndTheEventShows() {
        openCalendar("Production", "Calendar Button")
        compose.onNodeWithText("Calendar Button").performClick()
        compose.waitForText("Add New Event")
        // Saving the empty form must show both required-field errors and the toast without leaving
        // the form.
        compose.onNodeWithText("Save").performClick()
        compose.waitForText("Title create can't be blank")
        compose.waitForText("Calendar options create can't be blank")
        assertEquals("Please fill in the required fields!!", ShadowToast.getTextOfLatestToast())

        val day = LocalDate.now().plusDays(2)
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Gutter check - Lane")
        compose.onAllNodes(hasClickAction() and hasText("Sub-Calendar"))[0].performClick()
        compose.waitForText("Inspections")
        compose.onNodeWithText("Inspections").performClick()
        compose.onNodeWithText("Done").performClick()
        compose.waitForText("Add New Event")
        pick("Client Name", "Margaret Hall")
        pickDate("Start Date", day)
        pickDate("End Date", day)
        pickTime("Start Time", 9, 30)
        pickTime("End Time", 10, 15)
        compose.onNodeWithText("Save").performClick()
        compose.waitForText("Calendar Button")
        assertEquals("Event added successfully", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one event in calendar_data carries the new title; its
        // client_id must be "1", the id of the client chosen in the picker.
        val added = JsonParser.parseString(TestBackend.stubGet(eventsPath())).asJsonObject.getAsJsonArray("calendar_data")
            .map { it.asJsonObject }.single { it.get("title").asString == "Gutter check - Lane" }
        assertEquals("1", added.get("client_id").asString)
        // The new event's id is unknown, so the day is opened once an event with this title is
        // stored.
        openDay(2, null, "Gutter check - Lane")
        compose.waitForText("Gutter check - Lane")
    }

    @Test
    fun editEventPostsTheUpdate() {
        openCalendar("Production", "Calendar Button")
        openDay(1, "1")
        compose.onNodeWithText("Roof inspection - Hall", substring = true).performClick()
        compose.waitForText("Check flashing around the chimney.")
        compose.onNodeWithContentDescription("edit").performClick()
        compose.waitForText("Update Event")
        compose.waitForText("Roof inspection - Hall")
        // performTextReplacement clears the field before typing, so the new title does not get
        // appended to the old one.
        compose.onNode(hasSetTextAction() and hasText("Roof inspection - Hall")).performTextReplacement("Roof re-inspection - Hall")
        compose.onNodeWithText("Save").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Event updated successfully" }
        assertTrue(TestBackend.stubGet(eventsPath()).contains("Roof re-inspection - Hall"))
        // Back on the preview, then the day's list: both show the update.
        waitFor { compose.screenTexts().let { "Preview Event" in it && "Roof re-inspection - Hall" in it } }
        pressBack()
        waitFor { compose.screenTexts().let { "Calendar Event List" in it && it.any { t -> t.contains("Roof re-inspection - Hall") } } }
    }

    @Test
    fun pickersHandTheirChoiceBackToTheForm() {
        openCalendar("Production", "Calendar Button")
        compose.onNodeWithText("Calendar Button").performClick()
        compose.waitForText("Add New Event")
        pick("Sub-Calendar", "Production")
        pick("Client Name", "Margaret Hall")
        pick("Vendor Name", "ABC Supply")
        pick("Project", "Oak Ridge Subdivision")
        pick("Event Pre Fill", "Final Walkthrough")
        scrollTo("Use Client Address").performClick()
        compose.waitForText("1420 Oak Ridge Dr\nAustin, TX 78704")
        // A custom address: a Places prediction chosen on the map screen.
        scrollTo("Use Custom Address").performClick()
        clickBelow("Use Custom Address")
        compose.waitForText("Search location")
        compose.onNode(hasSetTextAction() and hasText("Search location")).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Congress")) }
        compose.waitForText("500 Congress Ave, Austin")
        compose.onNodeWithText("500 Congress Ave", substring = true).performClick()
        // Done stays disabled until the chosen prediction resolves; the wait ends when the
        // Disabled key leaves the node's semantics.
        waitFor { SemanticsProperties.Disabled !in compose.onNodeWithText("Done").fetchSemanticsNode().config }
        compose.onNodeWithText("Done").performClick()
        compose.waitForText("Add New Event")
        compose.waitForText("500 Congress Ave, Austin, TX 78701, USA")
    }

    private fun openDashboard() {
        compose.reachHome()
        // Answers the permission prompt with Later before the CALENDAR tile is tapped.
        compose.onNodeWithText("Give us permission").performClick()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("CALENDAR").performClick()
        compose.waitForText("Calendar Type")
    }

    /** From the start to one calendar of the dashboard; its location notice answered. */
    private fun openCalendar(tile: String, shows: String) {
        openDashboard()
        compose.onNodeWithText(tile).performClick()
        compose.waitForText(shows)
        compose.waitForText("Give us permission")
        compose.onNodeWithText("Give us permission").performClick()
    }

    /**
     * Gives the full month name in the default locale, then a comma and the year, matching the
     * calendar header.
     */
    private fun monthLabel(d: LocalDate) =
        d.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + ", " + d.year

    /** Taps the day [offset] days from today (stepping to its month), once [eventId] is stored. */
    private fun openDay(offset: Long, eventId: String?, title: String? = null) {
        val day = LocalDate.now().plusDays(offset)
        // Matches a stored event by id or by title, so callers that know only the title (eventId
        // null) can still wait on it.
        val stored = { runBlocking { db.calendarEventsDao().getAllCalendarEvents() }.any { it.id == eventId || it.title == title } }
        waitFor(condition = stored)
        // Only one Next step is taken, which is enough for offsets of a few days; after it, the
        // new month's fetch must store the event again before the tap.
        if (day.monthValue != LocalDate.now().monthValue) {
            compose.onNodeWithText("Next >>").performClick()
            compose.waitForText(monthLabel(day))
            idle(1000)
            waitFor(condition = stored)
        }
        idle(2000)
        // Day cells are expected to be zero-padded: the 7th is found as "07".
        compose.onNodeWithText("%02d".format(day.dayOfMonth)).performClick()
    }

    private fun waitForStoredEvent(id: String) = waitFor { id in storedEvents() }

    private fun storedEvents() = runBlocking { db.calendarEventsDao().getAllCalendarEvents() }.map { it.id }

    /**
     * The range runs from one month before today to two months after, each printed by
     * LocalDate.toString as an ISO date; the test reads the backend's answer for exactly this
     * query.
     */
    private fun eventsPath(): String {
        val now = LocalDate.now()
        return "calendar/events?start_date=${now.minusMonths(1)}&end_date=${now.plusMonths(2)}&calendar_option[0]="
    }

    private fun scrollTo(text: String): SemanticsNodeInteraction {
        // onNode requires exactly one scrollable list on screen; performScrollToNode fails if no
        // item with the text exists.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        return compose.onNodeWithText(text)
    }

    /** Taps the clickable field right below [label] (the date and time fields open dialogs). */
    private fun clickBelow(label: String) {
        scrollTo(label)
        // The label's top edge is taken in root coordinates from the unmerged tree, where the
        // label is its own node.
        val top = compose.onAllNodesWithText(label, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.top
        // Scrolls so that the label ends up about 200 px below the top of the screen, leaving room
        // for the field under it; a label at 900 is scrolled by 700.
        compose.onNode(hasScrollToIndexAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, top - 200f) }
        idle(200)
        val at = compose.onAllNodesWithText(label, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Picks the clickable with the smallest top edge at or below the label's bottom, allowing
        // 1 px of overlap; minBy throws if nothing lies below the label.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.top >= at.bottom - 1 }.minBy { nodes[it].boundsInRoot.top }
        // The index is valid only while the tree matches the fetch above, since the same matcher
        // is queried again to click.
        compose.onAllNodes(hasClickAction())[i].performSemanticsAction(SemanticsActions.OnClick)
        idle(300)
    }

    /** Opens the picker under [label], chooses [choice], and waits for the form to show it. */
    private fun pick(label: String, choice: String) {
        // The Sub-Calendar label is itself clickable; every other picker opens from the field
        // below its label.
        if (label == "Sub-Calendar") compose.onAllNodes(hasClickAction() and hasText(label))[0].performClick() else clickBelow(label)
        compose.waitForText(choice)
        compose.onNodeWithText(choice).performClick()
        compose.onNodeWithText("Done").performClick()
        compose.waitForText("Add New Event")
        // Scrolling to the choice fails unless the form now shows it, which confirms the selection
        // was applied.
        scrollTo(choice)
    }

    private fun pickDate(label: String, d: LocalDate) {
        clickBelow(label)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based: March, monthValue 3, is passed as 2.
        dialog.updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
        // The positive button fires the dialog's set listener, which writes the date into the
        // form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
    }

    private fun pickTime(label: String, hour: Int, minute: Int) {
        clickBelow(label)
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
    }

    /** The filter icon: the clickable right of the screen's title, on its row. */
    private fun openFilterSheet() {
        // Keeps the first node whose semantics mention Calendar, taking its bounds as the title
        // row.
        val title = compose.onAllNodesWithText("Calendar", useUnmergedTree = true).fetchSemanticsNodes()
            .first { it.config.toString().contains("Calendar") }.boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Candidates sit vertically inside the title's band and start right of it; the rightmost
        // one is taken as the filter icon.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.center.y in title.top..title.bottom && nodes[it].boundsInRoot.left > title.right }
            .maxBy { nodes[it].boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[i].performClick()
        compose.waitForText("Select All")
    }

    /** The checkbox on the row of [label], left of it. */
    private fun clickLeftOf(label: String) {
        val at = compose.onAllNodesWithText(label, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Candidates share the label's row and end at or left of its left edge (1 px tolerance);
        // the closest one, with the largest right edge, is the checkbox.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.center.y in at.top..at.bottom && nodes[it].boundsInRoot.right <= at.left + 1 }
            .maxBy { nodes[it].boundsInRoot.right }
        compose.onAllNodes(hasClickAction())[i].performClick()
    }

    private fun pressBack() {
        // Back goes through the activity's dispatcher on its own thread, so any registered back
        // handlers run as for a real press.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle(300)
    }

    private fun idle(ms: Long) {
        // Loops on real time; each pass advances the looper by 100 ms but sleeps only 20 ms, so
        // the looper clock can move well past ms. For example, idle(300) takes at most about 15
        // passes.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Polls the condition through the compose rule for up to 15 seconds by default.
     */
    private fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) = compose.waitForCondition(timeoutMs, condition = condition)

}
