package com.torrimex.smartpm.addlead

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Add lead: the form, its checks, its pickers, posting lead/add and the lead list afterwards. */
@RunWith(RobolectricTestRunner::class)
class AddLeadTest {
    @get:Rule
    val compose = appRule()

    @Test
    fun createPostsTheLeadAndItShowsInTheLeadList() {
        openAddLead()
        compose.onNodeWithText("Create").performClick()
        compose.waitForText("First Name is required")
        assertEquals("Please fill in the required fields!!", ShadowToast.getTextOfLatestToast())
        // Scrolling to Division composes the lower part of the list, so its error text exists in
        // the tree to be found.
        field("Division")
        compose.waitForText("Division is required")

        type("First Name", "Ada")
        type("Last name", "Quill")
        type("Job Address Line 1", "88 Lamar Blvd")
        type("City", "Austin")
        type("State", "TX")
        type("Zip", "78701")
        type("Cell Phone", "(512) 555-0177")
        type("Email", "ada.quill@mail.example")
        type("Additional Party", "Ben Quill")
        type("Additional Address", "12 Side St")
        // pick takes the field label, the picker screen's title and the option to tick.
        pick("Lead Sources", "All Lead Sources", "Door Knock")
        pick("Job Status", "All Job Statuses", "Contacted")
        pick("Label", "All Labels", "Hot")
        pick("Category", "All Categories", "Siding")
        pick("Job Type", "All JobTypes", "Replacement")
        pick("Classification", "All Classifications", "Insurance Claim")
        type("Sales Rep", "Bob Stone")
        // Division is chosen in place from the options the field opens, with no Done step, so it
        // doesn't go through pick.
        field("Division").performClick()
        compose.waitForText("Residential")
        compose.onNodeWithText("Residential").performClick()
        compose.onNodeWithText("Create").performClick()

        compose.waitForText("Leads/Jobs")
        assertEquals("Lead added successfully", ShadowToast.getTextOfLatestToast())
        val lead = JsonParser.parseString(TestBackend.stubGet("leads?search=Quill")).asJsonObject.getAsJsonArray("items")[0].asJsonObject
        assertEquals(listOf("Ben Quill", "12 Side St"), listOf("additional_contact", "additional_address").map { lead.get(it).asString })
        search("Search leads here...", "Quill")
        // The lead number is given by the backend, so only the text up to "(#" is matched;
        // waitForText matches substrings.
        compose.waitForText("Ada Quill (#")
        compose.waitForText("88 Lamar Blvd")
    }

    @Test
    fun eachPickerHandsItsChoiceBackToTheForm() {
        openAddLead()
        pick("Lead Sources", "All Lead Sources", "Referral")
        pick("Job Status", "All Job Statuses", "Estimate Sent")
        pick("Label", "All Labels", "Warm")
        pick("Category", "All Categories", "Gutters")
        pick("Job Type", "All JobTypes", "Inspection")
        pick("Classification", "All Classifications", "Commercial")
        // State is typed, not picked, and is checked along with the picked values.
        type("State", "TX")
        // Each choice is still in the form after the later pickers came and went.
        for ((label, choice) in listOf(
            "Lead Sources" to "Referral", "Job Status" to "Estimate Sent", "Label" to "Warm",
            "Category" to "Gutters", "Job Type" to "Inspection", "Classification" to "Commercial", "State" to "TX"
        )) assertEquals(label, choice, textOf(field(label)))
    }

    /** Select Location: a Places prediction chosen on the map screen comes back as the location. */
    @Test
    fun locationFieldTakesTheAddressChosenOnTheMap() {
        openAddLead()
        field("Select Location").performClick()
        search("Search location", "Congress")
        compose.waitForText("500 Congress Ave, Austin")
        compose.onNodeWithText("500 Congress Ave", substring = true).performClick()
        // Done stays disabled until the map screen has a geocoded point, so waiting for the
        // Disabled mark to go is waiting for the geocode.
        compose.waitUntil(15_000) { compose.onNodeWithText("Done").fetchSemanticsNode().config.contains(SemanticsProperties.Disabled).not() }
        compose.onNodeWithText("Done").performClick()
        compose.waitForText("Add Leads/Clients")
        // The field holds the whole prediction description; the text waited for above is only its
        // start.
        assertEquals("500 Congress Ave, Austin, TX 78701, USA", textOf(field("Select Location")))
    }

    /** Home → CLIENTS/JOBS → the add button beside the Leads/Jobs title. */
    private fun openAddLead() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("CLIENTS/JOBS").performClick()
        compose.waitForText("Leads/Jobs")
        // The add button has no text of its own: it's taken as the second clickable node, in tree
        // order, that shares a parent with the title.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Leads/Jobs")))[1].performClick()
        compose.waitForText("Add Leads/Clients")
    }

    /** The form's field under [label]: the first clickable node after the label, scrolled into view. */
    private fun field(label: String): SemanticsNodeInteraction {
        // The form's lazy list is expected to be the only node offering scroll-to-index; onNode
        // fails if there are none or several.
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToNode(hasText(label))
        // Flattens the list's subtree depth-first, parents before children, so index order follows
        // the form's order.
        fun inOrder(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + inOrder(it) }
        val items = inOrder(list.fetchSemanticsNode())
        // If no node carries the label, at is -1 and the search below starts from the first item.
        val at = items.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        // first throws if no clickable node follows the label.
        val id = items.drop(at + 1).first { SemanticsActions.OnClick in it.config }.id
        val node = SemanticsMatcher("field under $label") { it.id == id }
        // The field may lie below the label's visible area, so it's scrolled to by its own id
        // before being returned.
        list.performScrollToNode(node)
        return compose.onNode(node)
    }

    /**
     * performTextInput adds to whatever the field already holds.
     */
    private fun type(label: String, text: String) = field(label).performTextInput(text)

    private fun textOf(node: SemanticsNodeInteraction) = node.fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text

    /** Types into the app's SearchBar, whose clickable(enabled = false) marks the field Disabled for the test tools. */
    private fun search(hint: String, text: String) {
        compose.waitForText(hint)
        // SetText is sent straight to the node and replaces its text in one step.
        compose.onNode(hasSetTextAction() and hasText(hint)).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
    }

    /** Opens the picker under [label], checks [choice] and comes back with Done. */
    private fun pick(label: String, title: String, choice: String) {
        field(label).performClick()
        compose.waitForText(title)
        compose.waitForText(choice)
        compose.onNodeWithText(choice).performClick()
        compose.onNodeWithText("Done").performClick()
        // The form's title showing again confirms Done returned to the form.
        compose.waitForText("Add Leads/Clients")
    }
}
