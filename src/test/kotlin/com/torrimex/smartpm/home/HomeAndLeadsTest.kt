/*
 * Drives the app's home screen, its update and permission notices, the bottom bar and the lead
 * menus with Compose UI tests under Robolectric, each starting from a fresh launch through
 * reachHome. Most tests first dismiss the notice offering "Later" before touching the tiles.
 * Checks read the flat list of screen texts and poll with waitForCondition until loading settles,
 * so counts and removals are judged on what the UI renders. countOf depends on a tile's number
 * coming directly before its label in that list.
 */
package com.torrimex.smartpm.home

import android.Manifest
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home and leads from the app's start against the stand-in's seed: company TRX, default division
 * Residential, this year's leads Margaret Hall (#1, New Lead), Daniel Kim (#7, Contacted), Ravi
 * Patel (#2, Estimate Sent); Grace Okafor (#3, Sold) is Commercial.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndLeadsTest {
    /**
     * The rule launches the app's activity for each test; compose.activity gives direct access to
     * that activity, its theme repository and its Robolectric shadow.
     */
    @get:Rule
    val compose = appRule()

    @Test
    fun homeShowsTheTilesAndItsSearchOpensALead() {
        compose.reachHome()
        // The notice has to be dismissed with "Later" before the tiles and the search field can be
        // used.
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.waitForText("CLIENTS/JOBS")
        compose.waitForText("CALENDAR")
        compose.waitForText("TASK")
        compose.waitForText("Residential")
        // The search is typed on home itself, so matches appear in a list under the field and no
        // list screen is opened.
        compose.onNodeWithText("Search leads here...").performTextInput("patel")
        compose.waitForText("Ravi Patel (#2)")
        // This runs only after the match has appeared, so the filter has already been applied and
        // a lead without "patel" must be missing.
        assertFalse(compose.screenTexts().any { it.startsWith("Margaret Hall") })
        compose.onNodeWithText("Ravi Patel (#2)").performClick()
        // Clicking a search result opens that lead's details, titled with its job number.
        compose.waitForText("Job #2")
    }

    @Test
    fun updateNoticeTellsTheNewVersionAndOpensTheStore() {
        compose.reachHome()
        compose.waitForText("Version 2.3 of the app is available")
        compose.onNodeWithText("Update").performClick()
        // Robolectric records started activities instead of opening them, so the intent the Update
        // button sent can be read back here.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://vendor.example/app-store", intent.dataString)
        // The notice goes away after the click; waitGone matches by substring, so any text
        // containing the title counts as still shown.
        waitGone("Update available")
    }

    @Test
    fun notificationNoticeAsksForThePermission() {
        compose.reachHome()
        // The notice's button requests the permission from the activity; the test checks only that
        // the request was made and never answers it.
        compose.onNodeWithText("Give us permission").performClick()
        waitGone("Permission required")
        // lastRequestedPermission returns the most recent request made through the shadowed
        // activity.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun bottomBarGoesToSettingsAndBackHome() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        // The bottom bar stays visible on the tiles screen, so Settings can be clicked right after
        // the notice is dismissed.
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Current Year:")
        compose.onNodeWithText("Home").performClick()
        compose.waitForText("CLIENTS/JOBS")
    }

    @Test
    fun divisionChoiceIsStoredRecoloursTheThemeAndCountsItsLeads() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.waitForText("Residential")
        // Clicking the current division name opens the list of divisions, where the other division
        // can be chosen.
        compose.onNodeWithText("Residential").performClick()
        compose.waitForText("Commercial")
        compose.onNodeWithText("Commercial").performClick()
        // The colour change cannot be read as text, so the test polls the theme repository's state
        // flow until it holds the expected colour.
        waitUntil { compose.activity.themeRepository.companyColor.value == Color(0xFFE53935) }
        compose.onNodeWithText("CLIENTS/JOBS").performClick()
        compose.waitForText("Leads/Jobs")
        // After the switch the counts come from the other division: its one Sold lead counts under
        // Jobs, and it has no leads. countOf returns null when the label is missing or comes first
        // in the list, because getOrNull receives a negative index.
        waitUntil { countOf("Jobs") == "1" }
        assertEquals("0", countOf("Leads"))
    }

    @Test
    fun leadsMenuCountsTheDefaultDivisionsLeadsOfThisYear() {
        openLeadsMenu()
        // Two this-year leads of the default division count as Leads (New Lead and Contacted), one
        // as a Prospect (Estimate Sent), and the Sold lead belongs to the other division, so Jobs
        // and Archives stay at zero.
        waitUntil { countOf("Leads") == "2" }
        assertEquals("1", countOf("Prospects"))
        assertEquals("0", countOf("Jobs"))
        assertEquals("0", countOf("Archives"))
    }

    @Test
    fun subLeadMenuCountsByStatusAndGoesBack() {
        openLeadsMenu()
        // Opening Leads shows one tile for each status, each counting the leads with that status.
        compose.onNodeWithText("Leads").performClick()
        compose.waitForText("Back")
        waitUntil { countOf("New Lead") == "1" }
        assertEquals("1", countOf("Contacted"))
        compose.onNodeWithText("Back").performClick()
        // Back returns to the first-level menu, which "Prospects" identifies.
        compose.waitForText("Prospects")
    }

    @Test
    fun leadListShowsTheStatusLeadsOfTheDivisionAndSearchesTheMenu() {
        openLeadsMenu()
        compose.onNodeWithText("Leads").performClick()
        compose.waitForText("New Lead")
        compose.onNodeWithText("New Lead").performClick()
        compose.waitForText("Margaret Hall (#1)")
        // The lead's address line is rendered after the state list resolves, so the test waits for
        // it before making any assertions.
        waitForStateInAddress()
        compose.waitForText("Residential")
        // The list holds only leads whose status is New Lead, so the Contacted lead is missing
        // until it is searched for.
        assertFalse(compose.screenTexts().any { it.startsWith("Daniel Kim") })
        // Searching here finds a lead of another status, which shows the search covers the whole
        // division menu, not only the listed status.
        compose.onNodeWithText("Search leads here...").performTextInput("kim")
        compose.waitForText("Daniel Kim (#7)")
        // The field is found again by its current text, and the new query names a lead of the
        // other division, which must not be matched.
        compose.onNodeWithText("kim").performTextReplacement("okafor")
        waitGone("Daniel Kim (#7)")
        assertFalse(compose.screenTexts().any { it.startsWith("Grace Okafor") })
    }

    @Test
    fun leadDetailsShowTheLeadAndOpenItsNotes() {
        openLeadsMenu()
        compose.onNodeWithText("Leads").performClick()
        compose.waitForText("New Lead")
        compose.onNodeWithText("New Lead").performClick()
        compose.waitForText("Margaret Hall (#1)")
        compose.onNodeWithText("Margaret Hall (#1)").performClick()
        compose.waitForText("Job #1")
        // Each detail value is awaited in turn, so a field that loads late does not fail the test.
        for (text in listOf("Margaret Hall", "Website", "Roofing", "Repair", "Insurance Claim",
                "Torrimex Roofing - Residential", "m.hall@mail.example", "(512) 555-0101")) {
            compose.waitForText(text)
        }
        waitForStateInAddress()
        // Notes may sit below the visible part of the details, so it is scrolled into view before
        // the click.
        compose.onNodeWithText("Notes").performScrollTo().performClick()
        compose.waitForText("Clients Details/Note")
    }

    /** Margaret Hall's address as the app writes it, its state id shown as the state's short name. */
    private fun waitForStateInAddress() = waitUntil { compose.screenTexts().any { it.endsWith("\nAustin, TX 78704") } }

    /**
     * Shared start for the menu tests: home, the notice dismissed, then the CLIENTS/JOBS tile
     * opened.
     */
    private fun openLeadsMenu() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("CLIENTS/JOBS").performClick()
        compose.waitForText("Leads/Jobs")
    }

    /** The count shown on the tile above a menu label. */
    private fun countOf(label: String): String? =
        compose.screenTexts().let { texts -> texts.getOrNull(texts.indexOf(label) - 1) }

    /**
     * Substring matching means that any remaining node containing the text keeps the wait going.
     */
    private fun waitGone(text: String) =
        waitUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    /**
     * Waits up to 15 seconds by default; waitForCondition fails the test when the time runs out.
     */
    private fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) = compose.waitForCondition(timeoutMs, condition = condition)
}
