package com.torrimex.smartpm

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: AppController and MainActivity under Robolectric, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    @Test
    fun freshInstallGoesFromTheSplashToLogin() {
        compose.waitForText("Sign In")
        println("First screen: " + compose.screenTexts().joinToString(" | "))
    }
}
