package com.torrimex.smartpm

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ways through the app that many jobs start with, done as a person does them. */
object AppFlows {
    /** From the login screen: types the seeded user's email and password and signs in. */
    fun ComposeTestRule.signIn(email: String = "bob@torrimex.example", password: String = "BobPass#77") {
        waitForText("Sign In")
        onNodeWithText("Enter Email Id").performTextInput(email)
        onNodeWithText("Enter Password").performTextInput(password)
        onAllNodesWithText("Sign In")[0].performScrollTo().performClick()
    }

    /** From the start of a fresh install to home: sign in, choose the company, wait for the first sync. */
    fun ComposeTestRule.reachHome(company: String = "Torrimex Roofing") {
        signIn()
        waitForText(company)
        onNodeWithText(company).performClick()
        waitForText("Home", timeoutMs = 30_000)
        // Home opens with its two notices (update, notification permission): wait until both
        // dialogs are up and laid out, so a tap reaches them.
        waitForText("Later")
        waitForText("Give us permission")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitForIdle()
    }
}
