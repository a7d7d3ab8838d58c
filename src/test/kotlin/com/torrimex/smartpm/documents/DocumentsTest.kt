package com.torrimex.smartpm.documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Lead documents: the list (delete, download), the preview and adding a document. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @get:Rule
    val compose = appRule()

    /** Home → search "Margaret" → her lead → lead details → Documents, until her documents show. */
    private fun openDocuments() {
        compose.reachHome()
        // Typed through the field's SetText action: the field's clickable(enabled = false) marks it
        // disabled for tests, which performTextInput refuses.
        compose.onNodeWithText("Search leads here...")
            .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Margaret")) }
        compose.waitForText("Margaret Hall (#1)")
        compose.onNodeWithText("Margaret Hall (#1)").performClick()
        compose.waitForText("Documents")
        compose.onNodeWithText("Documents").performScrollTo().performClick()
        compose.waitForText("1_Estimate-1001.pdf")
    }

    /** The icon buttons in the row of [text]: 0 the first (back arrow, eye), 1 the second (add, delete). */
    private fun buttonBeside(text: String, index: Int) =
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text)))[index]

    @Test
    fun theListShowsTheLeadsDocumentsAndDeletesOne() {
        openDocuments()
        compose.waitForText("3_Roof-Warranty.pdf")
        buttonBeside("3_Roof-Warranty.pdf", 1).performClick()
        compose.waitForText("Are you sure you want to delete this document?")
        compose.onNodeWithText("Yes").performClick()
        // The row leaves the table only once the stand-in answers that it deleted the document.
        val end = System.currentTimeMillis() + 15_000
        while (compose.onAllNodesWithText("3_Roof-Warranty.pdf").fetchSemanticsNodes().isNotEmpty()) {
            assertTrue("still listed: ${compose.screenTexts()}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        compose.waitForText("1_Estimate-1001.pdf")
    }

    @Test
    fun theEyeDownloadsTheDocumentIntoStorageAndPreviewsIt() {
        openDocuments()
        buttonBeside("1_Estimate-1001.pdf", 0).performClick()
        compose.waitForText("Preview")
        val saved = File(compose.activity.getExternalFilesDir(null), "PDF/1_1_1_Estimate-1001.pdf.pdf")
        assertEquals("%PDF-1.4", saved.readText().lineSequence().first())
        // The page list shows only once the preview has read the chosen document's stored path;
        // Robolectric renders no PDF pages into it.
        compose.waitUntil(5_000) { compose.onAllNodes(hasScrollAction() and hasAnySibling(hasText("Preview"))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPickedFileIsUploadedAndShowsInTheList() {
        openDocuments()
        buttonBeside("Clients Details/Lead Documents", 1).performClick()
        compose.waitForText("Browse Files to Upload")
        compose.waitForText("1420 Oak Ridge Dr\nAustin, TX 78704")
        compose.onNodeWithText("Upload").assertIsNotEnabled()
        compose.onNodeWithText("Browse Files to Upload").performClick()
        // The system file picker answers with the file the person chose.
        val picked = File(compose.activity.filesDir, "site-survey.pdf").apply { writeText("%PDF-1.4 survey") }
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.waitForText("site-survey.pdf")
        compose.onNodeWithText("Upload").performClick()
        // Back on the list, reloaded from the stand-in: the stored name is "<id>_site-survey.pdf".
        compose.waitForText("_site-survey.pdf")
        compose.waitForText("1_Estimate-1001.pdf")
    }
}
