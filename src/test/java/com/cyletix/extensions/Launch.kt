/*
 * A runnable entry that plays the host, starts one screen and optionally taps a view. It then
 * prints the visible widgets and renders the screen, plus any showing dialog, into a PNG. NATIVE
 * graphics mode is what makes drawing into the bitmap produce real pixels under Robolectric.
 */
package com.cyletix.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.cyletix.ShadowGooglePlayServicesUtilLight
import com.cyletix.installOfficeApp
import com.cyletix.startScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start: `mvn -q test -Dtest=Launch -Dscreen=MainActivity` does the host's part, starts the named
 * screen, taps the view whose id -Dtap names, if any, prints what it shows and writes target/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGooglePlayServicesUtilLight::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        installOfficeApp(application)
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The name must be a class in com.cyletix.extensions; any other name makes Class.forName
        // throw.
        val screen = System.getProperty("screen") ?: "MainActivity"
        @Suppress("UNCHECKED_CAST")
        val activity = startScreen(Class.forName("com.cyletix.extensions.$screen") as Class<Activity>)
        System.getProperty("tap")?.let {
            // The tap value names an id resource in the activity's package; a name with no such id
            // gives 0 and no view to click.
            activity.findViewById<View>(activity.resources.getIdentifier(it, "id", activity.packageName)).performClick()
            // Lets background work, such as the install, finish and report on the main thread.
            repeat(100) {
                // 100 rounds of 20 ms give real background threads about two seconds, and idling
                // after each sleep runs whatever they posted.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        println("== $screen")
        val view = activity.window.decorView
        show(view)
        // setup has already laid out the decor view, so its size gives the bitmap's size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog may already be closed, so only a showing one is printed and drawn.
        if (dialog != null && dialog.isShowing) {
            println("== dialog: ${(dialog as? AlertDialog)?.let { shadowOf(it).title } ?: ""}")
            val dialogView = dialog.window!!.decorView
            show(dialogView)
            // Centres the dialog: on a screen 320 pixels wide, a dialog 280 pixels wide is shifted
            // 20 pixels right.
            canvas.translate((view.width - dialogView.width) / 2f, (view.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        // Written relative to the working directory, which under Maven is the project folder.
        File("target/$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun show(view: View) {
        // An invisible or gone view hides its whole subtree from the listing.
        if (view.visibility != View.VISIBLE) return
        // Order matters: a CompoundButton is also a Button, and a Button is a TextView, so the
        // most specific case comes first. Other views print nothing, and groups are walked child
        // by child.
        when (view) {
            is CompoundButton -> println("[${view.javaClass.simpleName} ${if (view.isChecked) "on" else "off"}] ${view.text}")
            is Button -> println("[${view.text}] ${if (view.isEnabled) "enabled" else "disabled"}")
            is TextView -> if (view.text.isNotEmpty()) println(view.text)
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
