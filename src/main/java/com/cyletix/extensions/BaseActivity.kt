/*
 * Base screen that checks Google Play services, sets up analytics and, on newer Android, asks for
 * the notification permission before handing the install button to the subclass's init. A tap on
 * that button builds an InstallTask with this activity and the layout's progress bar. On success
 * the task calls back into finishInstalling. On every resume the com.cyletix package is checked,
 * and a dialog leads to its store page when it is missing or older than Config.MIN_AOO_VERSION. A
 * change listener keeps the analytics collection flag in step with the opt_out_switch preference.
 */
package com.cyletix.extensions

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.cyletix.extensions.lang.lib.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.IOException

abstract class BaseActivity : AppCompatActivity() , SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set only by initFirebase, which registers the preference listener after assigning it, so the
     * listener's non-null assertion holds.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * These codes tell the Play services resolution result apart from the permission result in
         * the callbacks below.
         */
        private val REQUEST_CODE_GOOGLEPLAY = 100
        private val REQUEST_CODE_PERMISSIONS = 101
    }

    protected lateinit var installButton: Button
    protected var waitingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val progressBar = findViewById<ProgressBar>(R.id.progressbar)
        installButton = findViewById(R.id.button_install)
        // Disabled first so a second tap cannot start another copy. If the constructor cannot open
        // the asset or the provider, the error is shown and the button enabled again.
        installButton.setOnClickListener {
            installButton.isEnabled = false
            try {
                InstallTask(this, progressBar).execute()
            } catch (e: IOException) {
                e.printStackTrace()
                installButton.isEnabled = true
                showErrorDialog(e.message.orEmpty())
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: AlreadyInstalledException) {
                e.printStackTrace()
            }
        }
        // The button stays disabled until a subclass enables it in init. Within this class, only a
        // failed InstallTask constructor turns it back on.
        installButton.isEnabled = false
        waitingView = findViewById(R.id.waiting)
        findViewById<Button>(R.id.button_goto_aoo).setOnClickListener {
            // Opens the com.cyletix app's launch activity and closes this screen.
            startActivity(packageManager.getLaunchIntentForPackage("com.cyletix"))
            finish()
        }
        // Analytics and the permission step run only when Play services are usable. Otherwise the
        // resolution dialog is shown; cancelling it closes the activity, and its result comes back
        // through onActivityResult.
        val ret = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (ret == ConnectionResult.SUCCESS) {
            initFirebase()
            checkPermission()
        } else {
            GooglePlayServicesUtil.getErrorDialog(ret, this, REQUEST_CODE_GOOGLEPLAY, DialogInterface.OnCancelListener {
                finish()
            })?.show()
        }
    }

    /**
     * On API 33 and above, init waits for the POST_NOTIFICATIONS request to return, and
     * onRequestPermissionsResult calls init whether or not it was granted. Older versions go
     * straight to init.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_PERMISSIONS)
            } else {
                init(installButton)
            }
        } else {
            init(installButton)
        }
    }
    private fun initFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Collection is on unless opt_out_switch is true. A missing key reads as false, so
        // collection defaults to on.
        mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(!sharedPreferences.getBoolean("opt_out_switch", false))
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Fires for any key in the default preferences and just re-reads opt_out_switch, so changes to
     * other keys leave the flag as it was.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(!sharedPreferences.getBoolean("opt_out_switch", false))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            startActivity(Intent(this, SettingsActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        try {
            // versionCode % 1000 keeps the last three digits. For 2529 that is 529, below 530, so
            // the update dialog shows; 2530 passes. A missing package shows the install dialog
            // instead. The check repeats on each resume, including after returning from the store.
            val pkgInfo = packageManager.getPackageInfo("com.cyletix", 0)
            if (pkgInfo.versionCode % 1000 < Config.MIN_AOO_VERSION) showDialog(true)
        } catch (e: PackageManager.NameNotFoundException) {
            showDialog(false)
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Re-runs the Play services check after the resolution dialog. If Play services are still
     * unavailable, the activity closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GOOGLEPLAY) {
            val ret = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
            if (ret == ConnectionResult.SUCCESS) {
                initFirebase()
                checkPermission()
            } else {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            init(installButton)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Receives the still-disabled install button once Play services and the notification
     * permission step are done.
     */
    protected abstract fun init(installButton: Button)

    /**
     * update true means the package is present but too old. OK opens the store page and keeps this
     * screen open, while Cancel or dismissing the dialog closes the activity.
     */
    private fun showDialog(update: Boolean) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))
        builder.setTitle("Notice")
        if (update) {
            builder.setMessage("AndrOpen Office is old version. Please update AndrOpen Office.")
        } else {
            builder.setMessage("AndrOpen Office is not installed. Please install AndrOpen Office.")
        }
        builder.setPositiveButton("OK") { dialog, which ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.cyletix")
            startActivity(intent)
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            finish()
        }
        builder.setOnCancelListener {
            finish()
        }
        builder.show()
    }

    /**
     * Nothing is shown while the activity is finishing, so no dialog is attached to a closing
     * window.
     */
    protected fun showErrorDialog(message: String) {
        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))
        builder.setTitle("Error")
        builder.setMessage(message)
        builder.show()
    }
    /**
     * Called by InstallTask.onPostExecute after a successful copy, but only when the task was
     * given a progress bar.
     */
    abstract fun finishInstalling(installTask: InstallTask)

}
