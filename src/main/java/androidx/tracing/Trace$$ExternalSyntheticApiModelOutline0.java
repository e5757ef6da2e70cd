/*
 * Static pass-through helpers that each forward one call or field write to the receiver given as
 * the first argument: permission checks and requests, job completion, foreground start and
 * display-cutout layout; they keep no state, so calls need no particular order.
 */
package androidx.tracing;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.view.WindowManager;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

import com.cyletix.extensions.BaseActivity;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static int m(BaseActivity baseActivity, String str) {
        // Returns the permission status integer unchanged.
        return baseActivity.checkSelfPermission(str);
    }

    public static Application m(SystemJobService systemJobService) {
        return systemJobService.getApplication();
    }

    /**
     * Called m_2 because its parameter list matches the getApplication forwarder above, and Java
     * overloads cannot differ by return type alone.
     */
    public static Context m_2(SystemJobService systemJobService) {
        return systemJobService.getApplicationContext();
    }

    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        // Writes the field directly; the caller picks the cutout mode value.
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void m(SystemJobService systemJobService, JobParameters jobParameters, boolean z) {
        systemJobService.jobFinished(jobParameters, z);
    }

    public static void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        // The third argument, i2, is passed through as the foreground service type.
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static void m(BaseActivity baseActivity, String[] strArr, int i) {
        baseActivity.requestPermissions(strArr, i);
    }
}
