/*
 * A single Robolectric test that hands each Forward overload a framework object and then reads
 * back, through Robolectric's shadows, the state the matching platform call would leave. The
 * objects are an activity (permission check and request), a WorkManager job service (context and
 * finish flag), window layout params (cutout mode) and a foreground service (notification and
 * type).
 */
package com.cyletix.extensions

import android.Manifest
import android.app.Notification
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0` as Forward
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.foreground.SystemForegroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobService

@RunWith(RobolectricTestRunner::class)
class ForwardersTest {
    @Test
    fun eachForwardsItsCall() {
        // The activity is built but not created, and no permission is granted, so the check must
        // report denied.
        val activity = Robolectric.buildActivity(ProfessionalActivity::class.java).get()
        assertEquals(PackageManager.PERMISSION_DENIED, Forward.m(activity, Manifest.permission.POST_NOTIFICATIONS))
        Forward.m(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 7)
        // Request code 7 is read back from the request that Robolectric recorded.
        assertEquals(7, shadowOf(activity).lastRequestedPermission.requestCode)

        val jobService = Robolectric.buildService(SystemJobService::class.java).get()
        assertSame(RuntimeEnvironment.getApplication(), Forward.m(jobService))
        assertSame(RuntimeEnvironment.getApplication(), Forward.m_2(jobService))
        // ShadowJobService records the reschedule flag; the job parameters passed are null.
        Forward.m(jobService, null, true)
        assertTrue(Shadow.extract<ShadowJobService>(jobService).isRescheduleNeeded)

        val params = WindowManager.LayoutParams()
        // The default cutout mode is not ALWAYS, so reading ALWAYS back shows the value was set.
        Forward.m(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode)

        val foreground = Robolectric.buildService(SystemForegroundService::class.java).get()
        val notification = Notification()
        // Id 3, the notification and type 1 go in; the shadow keeps the notification, and the
        // service must report type 1.
        Forward.m(foreground, 3, notification, 1)
        assertSame(notification, shadowOf(foreground).lastForegroundNotification)
        assertEquals(1, foreground.foregroundServiceType)
    }
}
