/*
 * Robolectric tests of LicensingActivity against the licence stub, which refuses every check.
 * setUp installs the office app and grants the notification permission, so the refusal is the only
 * thing acting on the screen. click presses a button on the latest alert dialog and runs the
 * looper so its handling completes. The retry test reaches the private callback by reflection to
 * feed in a reason the stub never sends.
 */
package com.cyletix.extensions

import android.Manifest
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cyletix.ShadowGooglePlayServicesUtilLight
import com.cyletix.installOfficeApp
import com.cyletix.startScreen
import com.cyletix.extensions.lang.lib.R
import com.google.android.vending.licensing.LicenseCheckerCallback
import com.google.android.vending.licensing.Policy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
class LicensingActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installOfficeApp(application)
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun start() = startScreen(LicensingActivity::class.java)

    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusalShowsItsTextAndDialogAndKeepsInstallDisabled() {
        // The stub's refusal must show its text, hide the waiting indicator, keep install disabled
        // and raise the unlicensed dialog.
        val activity = start()
        assertEquals(activity.getString(R.string.dont_allow), activity.findViewById<TextView>(R.id.status_text).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.waiting).visibility)
        assertFalse(activity.findViewById<Button>(R.id.button_install).isEnabled)
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), dialog.title)
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), dialog.message)
        click(AlertDialog.BUTTON_POSITIVE)
        // The positive button must open the app's own store page over http.
        assertEquals("http://market.android.com/details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retryReasonOffersRetryWhichChecksAgain() {
        val activity = start()
        // Reflection on the private field yields the callback the checker was handed.
        val callback = LicensingActivity::class.java.getDeclaredField("mLicenseCheckerCallback")
            .apply { isAccessible = true }.get(activity) as LicenseCheckerCallback
        callback.dontAllow(Policy.RETRY)
        // Lets whatever the callback posts to the main thread run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.unlicensed_dialog_retry_body), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Retry runs a new check, which the stub refuses with NOT_LICENSED. The plain unlicensed
        // dialog must follow, and the screen must stay open.
        click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(activity.isFinishing)
    }
}
