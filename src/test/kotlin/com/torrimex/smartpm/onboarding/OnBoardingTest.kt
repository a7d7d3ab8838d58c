/*
 * Tests the sign-in flows from the app's start under Robolectric: splash routing on a fresh
 * install and on relaunch, login field checks, the company list, logout, forgot password and the
 * multi-step sign-up. Text fields are found by their order among nodes that accept text, field(0)
 * being the first. Clicks wait for their text first, and clicks inside lazy lists scroll the list
 * before clicking. A relaunch closes the rule's activity and starts a new MainActivity, which the
 * @After method closes.
 */
package com.torrimex.smartpm.onboarding

import android.content.Context
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.AppFlows.signIn
import com.torrimex.smartpm.MainActivity
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreKeys.dataStore
import com.torrimex.smartpm.waitForText
import com.torrimex.smartpm.waitForToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On-boarding from the app's start: splash routing, login, companies, forgot password, sign-up, logout. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    /**
     * Each test starts from the rule's fresh launch, which shows the Sign In screen.
     */
    @get:Rule
    val compose = appRule()

    @Test
    fun splashSendsAFreshInstallToLoginAndASignedInUserHomeOnTheNextLaunch() {
        compose.waitForText("Sign In")
        // reachHome signs in and finishes setup, so the relaunch below finds a user stored.
        compose.reachHome()
        relaunch()
        compose.waitForText("CLIENTS/JOBS")
        // The relaunched app goes straight home, and the login button never appears.
        assertTrue(compose.onAllNodesWithText("Sign In").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun splashSendsAUserWithoutAChosenYearToTheSync() {
        // Signing in stops at the company list, so no company or year has been chosen before the
        // relaunch.
        compose.signIn()
        compose.waitForText("Torrimex Roofing")
        relaunch()
        // With a user stored but no year chosen, the splash sends the app to the sync screen
        // instead of home.
        compose.waitForText("Please wait for syncing...")
    }

    @Test
    fun loginChecksTheFieldsAndShowsTheServersMessageForAWrongPassword() {
        compose.waitForText("Sign In")
        // Clicking with empty fields shows the email toast before any request is sent.
        click("Sign In")
        waitForToast("Please enter email")
        compose.signIn(password = "WrongPass#1")
        // The toast shows the server's message for the wrong password.
        waitForToast("Invalid password")
        // The password is the second field on the login screen; replacing its text keeps the email
        // typed earlier.
        field(1).performTextReplacement("BobPass#77")
        click("Sign In")
        compose.waitForText("Torrimex Roofing")
        // A correct login lands on the company list, which offers Logout.
        compose.waitForText("Logout")
    }

    @Test
    fun companyListShowsTheUsersCompaniesAndLogsInToTheChosenOne() {
        compose.signIn("alice@torrimex.example", "Alice#2024")
        compose.waitForText("Northshore Builders")
        compose.waitForText("Torrimex Roofing")
        click("Northshore Builders")
        compose.waitForText("CLIENTS/JOBS", timeoutMs = 30_000)
        // Reads the raw preference stored under USER_DATA, a JSON string of the user.
        val stored = runBlocking { context().dataStore.data.first()[DataStoreKeys.USER_DATA] }
        // The stored user carries the code of the company clicked, and the message shows the whole
        // string if it does not.
        assertTrue(stored, stored!!.contains("\"company_code\":\"NSB\""))
    }

    @Test
    fun logoutFromTheCompanyListGoesBackToLogin() {
        compose.signIn()
        compose.waitForText("Torrimex Roofing")
        click("Logout")
        // Logout returns to the login screen, known by its forgot password link.
        compose.waitForText("Forgot your Password?")
    }

    @Test
    fun forgotPasswordRefusesAMalformedEmailAndSendsTheResetLink() {
        compose.waitForText("Sign In")
        click("Forgot your Password?")
        compose.waitForText("Send Reset Link")
        // The first field takes the company code; a code alone still fails because the email is
        // missing.
        field(0).performTextInput("TRX")
        click("Send Reset Link")
        waitForToast("Please enter email")
        field(1).performTextInput("carla.northshore.example")
        click("Send Reset Link")
        // A text without an @ is refused before any request is sent.
        waitForToast("Please enter a valid email")
        field(1).performTextReplacement("alice@torrimex.example")
        click("Send Reset Link")
        waitForToast("A password reset link has been sent to alice@torrimex.example")
        compose.waitForText("Not a User Yet? Sign Up now.")
        // TestBackend records each address a reset link was asked for; the last one must be the
        // address sent.
        assertEquals("alice@torrimex.example", TestBackend.stub.resetLinkEmails().last())
    }

    @Test
    fun signUpGoesThroughCompanyContactPackageAndPaymentWithItsChecks() {
        compose.waitForText("Sign In")
        click("Not a User Yet? Sign Up now.")
        // Cancel on the first sign-up page goes back to login, and the flow is then opened again.
        click("Cancel")
        compose.waitForText("Forgot your Password?")
        click("Not a User Yet? Sign Up now.")
        click("Next")
        // Next with empty fields marks them as required.
        compose.waitForText("Required")
        field(0).performTextInput("Acme Roofing")
        // The fifth field on the company page takes the email, which is checked before the page
        // can be left.
        field(4).performTextInput("info.acme.example")
        click("Next")
        compose.waitForText("Invalid Email Address")
        field(4).performTextReplacement("info@acme.example")
        click("Next")
        // Contact info: a missing password is refused; once it is given, the same email passes.
        compose.waitForText("Confirm Password")
        field(0).performTextInput("Jo")
        field(1).performTextInput("Reed")
        field(2).performTextInput("jo@acme.example")
        // The Continue button lies further down the contact list, so it is scrolled into view
        // first.
        clickInList("Continue")
        waitForToast("Please fill in the required fields!!")
        // Scrolling to the error text shows the password field has been marked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Password is required"))
        field(3).performTextInput("Secret#12")
        field(4).performTextInput("Secret#12")
        clickInList("Continue")
        // The package page is recognised by its option text, spelled as the app shows it.
        compose.waitForText("Debit Cad")
        click("Continue")
        // Payment: its rows; an empty submit marks each card field, a filled one ends at login.
        for (row in listOf("Payment Details", "Order Summary", "Credit Card", "Add Card", "Card Number")) compose.waitForText(row)
        // The Submit button lies below the license text, so the list is scrolled that far first.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("End User License Agreement"))
        clickInList("Submit")
        waitForToast("Please fill in the required fields!!")
        for (error in listOf("Card Number", "Name of Card", "Expiry Date", "CVV", "Billing Zip code")) {
            // Each card field has its own "is required" message, and scrolling to each one fails
            // if it is missing.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("$error is required"))
        }
        for ((label, value) in listOf("Card Number" to "4111111111111111", "Name of Card" to "Jo Reed",
                "Expiry Date" to "12/29", "CVV" to "123", "Billing Zip code" to "78701")) {
            // A field is matched by both being editable and showing its label, so the label's
            // plain text node is skipped.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasSetTextAction() and hasText(label))
            compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
        }
        clickInList("Submit")
        // A complete sign-up ends back on the login screen.
        compose.waitForText("Not a User Yet? Sign Up now.")
    }

    private var relaunched: ActivityScenario<MainActivity>? = null

    @After
    fun closeRelaunched() {
        relaunched?.close()
    }

    /** Ends the running activity and starts MainActivity again, as a person reopening the app. */
    private fun relaunch() {
        // The rule's activity is closed first, so only the new launch is running afterwards.
        compose.activityRule.scenario.close()
        relaunched = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun context() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Index follows the order in which the semantics tree lists editable fields.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun click(text: String) {
        compose.waitForText(text)
        // The first match is clicked, because the same text can appear in more than one node.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    private fun clickInList(text: String) {
        // There must be exactly one lazy list on screen, since onNode fails when there are
        // several.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        click(text)
    }

    /**
     * Waits up to 15 seconds by default for a toast with this text.
     */
    private fun waitForToast(text: String, timeoutMs: Long = 15_000) = compose.waitForToast(text, timeoutMs)
}
