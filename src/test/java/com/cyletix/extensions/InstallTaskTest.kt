package com.cyletix.extensions

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.Button
import com.cyletix.ExtensionProvider
import com.cyletix.ShadowGooglePlayServicesUtilLight
import com.cyletix.installOfficeApp
import com.cyletix.startScreen
import com.cyletix.extensions.lang.lib.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.InlineExecutorService
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
class InstallTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val provider = Uri.parse("content://com.cyletix.provider")
    /**
     * A getter, so each use fetches the notification manager's shadow anew.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every AsyncTask started after this runs its background part on the calling thread during
        // execute.
        ShadowPausedAsyncTask.overrideExecutor(InlineExecutorService())
    }

    private fun startPro() = startScreen(ProfessionalActivity::class.java)

    private fun install(activity: BaseActivity) {
        activity.findViewById<Button>(R.id.button_install).performClick()
        // Lets the task's result, which is posted to the main thread, reach the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun proInstallCopiesPayloadRecordsItAndCompletes() {
        installOfficeApp(context)
        val activity = startPro()
        assertTrue(activity.findViewById<Button>(R.id.button_install).isEnabled)
        assertFalse(InstallTask.hasInstalled(context))
        install(activity)
        // The provider serves one file, so this reads back exactly what the task wrote, and it
        // must equal the bundled data.zip asset.
        val written = context.contentResolver.openInputStream(provider)!!.use { it.readBytes() }
        assertArrayEquals(context.assets.open("data.zip").use { it.readBytes() }, written)
        assertTrue(InstallTask.hasInstalled(context))
        // The task must have inserted a row into the provider's records with this name and version
        // name.
        context.contentResolver.query(provider, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Additional Libraries", it.getString(it.getColumnIndexOrThrow("name")))
            assertEquals("1.0", it.getString(it.getColumnIndexOrThrow("versionName")))
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.background).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressbar).visibility)
        // Completion leaves no notification behind but must have created the channel.
        assertTrue(notifications.allNotifications.isEmpty())
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel("com.cyletix.channel"))
    }

    @Test
    fun withoutTheProviderTheErrorIsShownAndTheButtonEnabledAgain() {
        // Without installOfficeApp no provider is registered for the authority, so the copy fails.
        // The error dialog shows, the button is enabled again and the background is gone.
        val activity = startPro()
        install(activity)
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertTrue(activity.findViewById<Button>(R.id.button_install).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.background).visibility)
    }

    /**
     * Opens /dev/full for every request, so opening succeeds and every write fails with no space
     * left.
     */
    class FullDiskProvider : ExtensionProvider() {
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(File("/dev/full"), ParcelFileDescriptor.parseMode(mode))
    }

    @Test
    fun aFailingWriteIsShownAndOkRemovesTheNotification() {
        installOfficeApp(context)
        // Registered after installOfficeApp, which sets up ExtensionProvider for the same
        // authority; the later registration is the one the resolver uses.
        Robolectric.setupContentProvider(FullDiskProvider::class.java, "com.cyletix.provider")
        val activity = startPro()
        install(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val message = shadowOf(dialog).message.toString()
        assertTrue(message, message.contains("No space left"))
        // The failure notification must carry the same text as the dialog, and the neutral button
        // must remove it.
        assertEquals(message, notifications.getNotification(0).extras.getString("android.text"))
        assertFalse(InstallTask.hasInstalled(context))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun withoutAScreenItInstallsOnceThenRefuses() {
        installOfficeApp(context)
        // With null for the screen the task still installs. Once hasInstalled is true,
        // constructing another task must throw AlreadyInstalledException, so reaching fail() means
        // it did not throw.
        InstallTask(context, null).execute()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(InstallTask.hasInstalled(context))
        try {
            InstallTask(context, null)
            fail()
        } catch (expected: AlreadyInstalledException) {
        }
    }
}
