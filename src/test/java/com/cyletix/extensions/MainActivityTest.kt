/*
 * Robolectric tests of MainActivity's consent and ad flow against the consent and interstitial
 * stubs. Consent is kept in the app's consent preferences, so a ConsentInformation read before
 * start still sees the change the activity makes. The ad loads through a post to the main looper,
 * which startScreen runs. The install test checks that completion waits for the ad to close, and
 * that a second install finishes even though its ad cannot be shown again.
 */
package com.cyletix.extensions

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import com.cyletix.ShadowGooglePlayServicesUtilLight
import com.cyletix.installOfficeApp
import com.cyletix.startScreen
import com.cyletix.extensions.lang.lib.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.InlineExecutorService
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
class MainActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installOfficeApp(application)
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun start() = startScreen(MainActivity::class.java)

    @Test
    fun consentThenInstallEnabledAndAnInterstitialHeld() {
        // The stub reads the preference on every access, so this object tracks what the activity
        // changes.
        val consent = UserMessagingPlatform.getConsentInformation(application)
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.consentStatus)
        val activity = start()
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
        assertTrue(activity.findViewById<Button>(R.id.button_install).isEnabled)
        // The private field is read by reflection; non-null means the load callback ran during
        // startScreen's idle.
        assertNotNull(MainActivity::class.java.getDeclaredField("interstitial").apply { isAccessible = true }.get(activity))
    }

    @Test
    fun installShowsTheInterstitialAndCompletesWhenItIsClosed() {
        // AsyncTask work runs inline, so the click runs the install at once.
        ShadowPausedAsyncTask.overrideExecutor(InlineExecutorService())
        val activity = start()
        activity.findViewById<Button>(R.id.button_install).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ad = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Ad", shadowOf(ad).title)
        val background = activity.findViewById<View>(R.id.background)
        // While the ad is up, the background stays gone and the completion notification with id 0
        // is still posted.
        assertEquals(View.GONE, background.visibility)
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        assertEquals(activity.getString(R.string.STRING_INSTALLATIONCOMPLETED1), notifications.getNotification(0).extras.getString("android.text"))
        ad.dismiss()
        // Dismissing fires the stub's dismiss listener through a handler, so the looper must run
        // before the dismissal takes effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, background.visibility)
        assertTrue(notifications.allNotifications.isEmpty())
        // A second install completes too, though its ad was already shown.
        activity.findViewById<Button>(R.id.button_install).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
