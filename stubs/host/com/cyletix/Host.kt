// The host's part of the start and the tests, compiled for them only: the office app installed on the
// device with its launch activity and its provider, and a device whose Play services are present.
package com.cyletix

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

fun installOfficeApp(context: Context, versionCode: Int = 12530) {
    val packageManager = shadowOf(context.packageManager)
    packageManager.installPackage(PackageInfo().apply {
        packageName = "com.cyletix"
        this.versionCode = versionCode
        applicationInfo = ApplicationInfo().apply { packageName = "com.cyletix" }
    })
    val launcher = ComponentName("com.cyletix", "com.cyletix.MainActivity")
    packageManager.addActivityIfNotPresent(launcher)
    packageManager.addIntentFilterForActivity(launcher, IntentFilter("android.intent.action.MAIN").apply { addCategory("android.intent.category.LAUNCHER") })
    Robolectric.setupContentProvider(ExtensionProvider::class.java, "com.cyletix.provider")
}

/** Starts a screen the way Android does and lets the main looper run. */
fun <T : Activity> startScreen(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get().also {
    shadowOf(Looper.getMainLooper()).idle()
}

@Implements(GooglePlayServicesUtilLight::class)
object ShadowGooglePlayServicesUtilLight {
    /**
     * Both overloads return 0 for any context and version, whereas the real utility inspects the
     * Play services installed on the device.
     */
    @JvmStatic
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context) = 0

    @JvmStatic
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = 0
}
