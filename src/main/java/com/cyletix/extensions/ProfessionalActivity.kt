/*
 * Enables installing at once with no licensing or ad step, and on finishing reveals the background
 * before completing the InstallTask.
 */
package com.cyletix.extensions

import android.view.View
import android.widget.Button
import com.cyletix.extensions.lang.lib.R

class ProfessionalActivity : BaseActivity() {
    override fun init(installButton: Button) {
        installButton.isEnabled = true
    }

    override fun finishInstalling(installTask: InstallTask) {
        findViewById<View>(R.id.background).visibility = View.VISIBLE
        installTask.finish()
    }
}
