package com.cyletix.extensions

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cyletix.extensions.lang.lib.R
import com.google.android.vending.licensing.AESObfuscator
import com.google.android.vending.licensing.LicenseChecker
import com.google.android.vending.licensing.LicenseCheckerCallback
import com.google.android.vending.licensing.Policy
import com.google.android.vending.licensing.ServerManagedPolicy

class LicensingActivity : BaseActivity() {
    companion object {
        private val SALT = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    private lateinit var mHandler: Handler
    private lateinit var mStatusText: TextView
    private lateinit var mChecker: LicenseChecker
    private lateinit var mLicenseCheckerCallback: LicenseCheckerCallback
    /**
     * Starts the license check as soon as the view is ready. Here only an allow result enables the
     * install button, so it stays as it was until the server or cached policy approves.
     */
    override fun init(installButton: Button) {
        mStatusText = findViewById(R.id.status_text)
        mHandler = Handler()
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        mLicenseCheckerCallback = MyLicenseCheckerCallback()
        mChecker = LicenseChecker(this,
            ServerManagedPolicy(this,
                AESObfuscator(SALT, packageName, deviceId)),
            getString(R.string.public_key))
        doCheck()
    }

    override fun finishInstalling(installTask: InstallTask) {
        findViewById<View>(R.id.background).visibility = View.VISIBLE
        installTask.finish()
    }

    /**
     * These results go through mHandler instead of touching views directly, so the callback thread
     * never updates the UI itself.
     */
    private inner class MyLicenseCheckerCallback : LicenseCheckerCallback {
        override fun allow(policyReason: Int) {
            if (isFinishing) {
                // Don't update UI if Activity is finishing.
                return
            }
            // Should allow user access.
            displayResult(getString(R.string.allow), true)
        }

        override fun dontAllow(policyReason: Int) {
            if (isFinishing) {
                // Don't update UI if Activity is finishing.
                return
            }
            displayResult(getString(R.string.dont_allow), false)
            // Should not allow access. In most cases, the app should assume
            // the user has access unless it encounters this. If it does,
            // the app should inform the user of their unlicensed ways
            // and then either shut down the app or limit the user to a
            // restricted set of features.
            // In this example, we show a dialog that takes the user to Market.
            // If the reason for the lack of license is that the service is
            // unavailable or there is another problem, we display a
            // retry button on the dialog and a different message.
            displayDialog(policyReason == Policy.RETRY)
        }

        override fun applicationError(errorCode: Int) {
            if (isFinishing) {
                // Don't update UI if Activity is finishing.
                return
            }
            // This is a polite way of saying the developer made a mistake
            // while setting up or calling the license checker library.
            // Please examine the error code and fix the error.
            val result = String.format(getString(R.string.application_error), errorCode)
            displayResult(result, false)
        }

    }

    /**
     * The retry variant re-runs doCheck. The other variant opens the store page for this package.
     * Quit closes the activity in either case.
     */
    private fun showDialog(bRetry: Boolean) {
        AlertDialog.Builder(this)
            .setTitle(R.string.unlicensed_dialog_title)
            .setMessage(if (bRetry) R.string.unlicensed_dialog_retry_body else R.string.unlicensed_dialog_body)
            .setPositiveButton(if (bRetry) R.string.retry_button else R.string.buy_button, object :
                DialogInterface.OnClickListener {
                var mRetry = bRetry
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (mRetry) {
                        doCheck()
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://market.android.com/details?id=" + packageName)))
                    }
                }

            })
            .setNegativeButton(R.string.quit_button) { _, _ -> finish() }
            .create()
            .show()
    }

    /**
     * The waiting view is hidden again only by displayResult or displayDialog. waitingView must
     * be non-null here, or the !! throws.
     */
    fun doCheck() {
        waitingView!!.visibility = View.VISIBLE
        mChecker.checkAccess(mLicenseCheckerCallback)
    }

    /**
     * allow=false leaves the install button as it was. The status text is shown for both outcomes
     * and for application errors.
     */
    private fun displayResult(result: String, allow: Boolean) {
        mHandler.post {
            mStatusText.text = result
            waitingView!!.visibility = View.INVISIBLE
            if (allow) {
                installButton.isEnabled = true
            }
        }
    }

    /**
     * Hides the spinner before showing the dialog, so a retry from the dialog shows it again
     * through doCheck.
     */
    private fun displayDialog(showRetry: Boolean) {
        mHandler.post {
            waitingView!!.visibility = View.INVISIBLE
            showDialog(showRetry)
        }
    }

    /**
     * Also shuts down the checker, when init() created one, so its licensing service connection
     * does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mChecker.isInitialized) mChecker.onDestroy()
    }
}
