/*
 * Robolectric tests of BaseActivity's start-up, run through ProfessionalActivity and
 * LicensingActivity. Each test registers the office app with installOfficeApp or leaves it out,
 * then starts a screen with startScreen, which also runs the main looper. It then reads the
 * outcome from views, shadowed dialogs and started intents. Tests that use
 * ShadowGooglePlayServicesUtilLight see Play services as usable; the others get Robolectric's
 * default and take the Play services path.
 */
package com.cyletix.extensions

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.preference.SwitchPreference
import android.widget.Button
import com.cyletix.ShadowGooglePlayServicesUtilLight
import com.cyletix.installOfficeApp
import com.cyletix.startScreen
import com.cyletix.extensions.lang.lib.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    private fun start() = startScreen(ProfessionalActivity::class.java)

    /**
     * Null both when no alert dialog was made and when the latest one has been closed, so a dialog
     * dismissed by a button reads as gone.
     */
    private fun officeDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    /**
     * No permission is granted, so start asks for POST_NOTIFICATIONS and install stays disabled.
     * The test then feeds in a denial by hand with code 101, after which install must be enabled;
     * the default office version raises no dialog.
     */
    @Test
    @Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
    fun opensDisabledAndAsksForNotificationsThenInitsEvenWhenDenied() {
        installOfficeApp(application)
        val activity = start()
        val install = activity.findViewById<Button>(R.id.button_install)
        assertFalse(install.isEnabled)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(install.isEnabled)
        assertNull(officeDialog())
    }

    @Test
    fun withoutUsablePlayServicesItsDialogShowsAndCancelCloses() {
        installOfficeApp(application)
        // setup() keeps the controller so the activity can be destroyed at the end. Without the
        // shadow the Play services check is not expected to pass, so a dialog shows, and
        // cancelling it must finish the activity.
        val controller = Robolectric.buildActivity(LicensingActivity::class.java).setup()
        ShadowDialog.getLatestDialog().cancel()
        // Dialog.cancel hands its listener call to a handler, so the looper has to run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }

    @Test
    fun comingBackFromPlayServicesChecksAgain() {
        installOfficeApp(application)
        val activity = start()
        // onActivityResult is not public, so it is reached by reflection on the class that
        // declares it, with request code 100 and result 0 (RESULT_CANCELED). With no shadow here,
        // the repeated check fails and the screen must finish.
        BaseActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, 100, 0, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
    fun officeAppCheckPromptsToInstallOrUpdateAndOpensTheStore() {
        // No installOfficeApp call, so the package is missing and the dialog reports it as not
        // installed. The positive button must open the store page and leave the screen open.
        val absent = start()
        assertTrue(shadowOf(officeDialog()).message.contains("not installed"))
        officeDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.cyletix", shadowOf(absent).nextStartedActivity.dataString)
        assertFalse(absent.isFinishing)

        // Version 12529 is one below the 12530 that installOfficeApp uses by default, so it counts
        // as old, and the negative button must finish the screen.
        installOfficeApp(application, 12529)
        val old = start()
        assertTrue(shadowOf(officeDialog()).message.contains("old version"))
        officeDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(old.isFinishing)

        // Installing again replaces the package entry with the default version, which must pass
        // with no dialog. reset clears the record, so only a dialog from this start could be
        // found.
        installOfficeApp(application, 12530)
        ShadowAlertDialog.reset()
        start()
        assertNull(officeDialog())
    }

    @Test
    @Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
    fun openButtonStartsTheOfficeAppAndCloses() {
        installOfficeApp(application)
        val activity = start()
        activity.findViewById<Button>(R.id.button_goto_aoo).performClick()
        assertEquals("com.cyletix", shadowOf(activity).nextStartedActivity.component!!.packageName)
        assertTrue(activity.isFinishing)
    }

    /**
     * Records the last value passed to setAnalyticsCollectionEnabled instead of reaching Firebase.
     * It is kept in the companion because Robolectric makes one shadow per instance; null means
     * the method was never called.
     */
    @Implements(FirebaseAnalytics::class)
    class ShadowFirebaseAnalytics {
        @Implementation
        fun setAnalyticsCollectionEnabled(enabled: Boolean) {
            collecting = enabled
        }

        companion object {
            var collecting: Boolean? = null
        }
    }

    @Test
    @Config(shadows = [ShadowGooglePlayServicesUtilLight::class, ShadowFirebaseAnalytics::class])
    fun settingsSwitchTurnsAnalyticsOffAndOn() {
        installOfficeApp(application)
        val activity = start()
        assertEquals(true, ShadowFirebaseAnalytics.collecting)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.settings))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // The settings screen is built from the captured intent while the first screen stays
        // alive. Each switch change must reach analytics at once.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        @Suppress("DEPRECATION")
        val switch = settings.findPreference("opt_out_switch") as SwitchPreference
        switch.isChecked = true
        assertEquals(false, ShadowFirebaseAnalytics.collecting)
        switch.isChecked = false
        assertEquals(true, ShadowFirebaseAnalytics.collecting)
        // The default of true makes a missing key fail the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(application).getBoolean("opt_out_switch", true))
    }
}
