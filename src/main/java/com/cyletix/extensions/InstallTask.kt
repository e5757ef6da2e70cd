package com.cyletix.extensions

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar

import androidx.core.app.NotificationCompat

import com.cyletix.extensions.lang.lib.R

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Whenever progressBar is non-null, context must be a BaseActivity, because a successful run casts
 * it and calls finishInstalling.
 */
class InstallTask @Throws(PackageManager.NameNotFoundException::class, AlreadyInstalledException::class, IOException::class) constructor(val context: Context, val progressBar: ProgressBar?) : AsyncTask<Void, Void, Exception>() {
    /**
     * Opened by the constructor and closed in doInBackground, either after the copy or after
     * failing to open the input.
     */
    var out: OutputStream? = null
    /**
     * The asset to copy; its length is the maximum for both progress displays.
     */
    var descriptor: AssetFileDescriptor? = null
    /**
     * Handler() binds to the looper of the constructing thread, so bar updates run there; that is
     * the main thread when the click listener builds the task.
     */
    val handler = Handler()
    val notificationManager: NotificationManager
    val builder: NotificationCompat.Builder

    companion object {
        private val PROVIDER_URI = Uri.parse("content://com.cyletix.provider")
        @Throws(PackageManager.NameNotFoundException::class)
        fun hasInstalled(context: Context): Boolean {
            val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            // Any row with this package and a version at least the current versionCode counts as
            // installed. With versionCode 12, a stored 12 or 15 matches and 11 does not. A null
            // cursor reads as not installed.
            val cursor: Cursor = context.contentResolver.query(PROVIDER_URI, null, "package=? and version>=?", arrayOf(context.packageName, versionCode.toString()), null) ?: return false
            try {
                return cursor.moveToFirst()
            } finally {
                cursor.close()
            }
        }
    }

    init {
    // When a progress bar is given, the copy runs again even if this version is already installed.
    if (hasInstalled(context) && progressBar == null) {
        throw AlreadyInstalledException()
    }
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26. Low importance, together with setOnlyAlertOnce, keeps the
    // repeated progress updates from alerting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(NotificationChannel("com.cyletix.channel", context.getString(R.string.RID_DLG_UPDATE), NotificationManager.IMPORTANCE_LOW))
    builder = NotificationCompat.Builder(context, "com.cyletix.channel")
    builder.setContentTitle(context.getString(R.string.RID_DLG_UPDATE))
    builder.setContentText(context.getString(R.string.STRING_INSTALLATIONONGOING1))
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setTicker(context.getString(R.string.STRING_INSTALLATIONONGOING1))
    builder.setAutoCancel(true)
    builder.setOnlyAlertOnce(true)

    val intent = Intent(context, MainActivity::class.java)
    // FLAG_IMMUTABLE is used from API 23 and FLAG_UPDATE_CURRENT below it. Tapping the
    // notification opens MainActivity.
    builder.setContentIntent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))

    try {
        val descriptor_w = context.contentResolver.openFileDescriptor(PROVIDER_URI, "w")
        out = ParcelFileDescriptor.AutoCloseOutputStream(descriptor_w)
        if ("com.cyletix.extensions.pdfimport" == context.packageName)
        {
            // Only the pdfimport package picks its asset by ABI, and only the first, preferred ABI
            // counts. For example, armeabi-v7a matches no branch and gets data.zip.
            val abi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Build.SUPPORTED_ABIS[0] else Build.CPU_ABI

            descriptor = when (abi) {
                "x86_64" -> context.applicationContext.assets.openFd("data_x86_64.zip")
                "x86" -> context.applicationContext.assets.openFd("data_x86.zip")
                "arm64-v8a" -> context.applicationContext.assets.openFd("data_arm64.zip")
                else -> context.applicationContext.assets.openFd("data.zip")
            }
        }
        else {
            descriptor = context.applicationContext.assets.openFd("data.zip")
        }
    } catch (e: IOException) {
        // The failure is shown in the notification, and the provider closed, before being rethrown.
        builder.setContentText(e.message)
        notificationManager.notify(0, builder.build())
        // out is still null here when opening the write descriptor itself threw.
        out?.close()
        throw e
    }

    }

    override fun onPreExecute() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun doInBackground(vararg params: Void): Exception? {
        // The bar is indeterminate until the first chunk is written; its maximum is the asset
        // length in bytes.
        builder.setProgress(descriptor!!.length.toInt(), 0, true)
        notificationManager.notify(0, builder.build())
        val inputStream: InputStream
        try {
            // On failure the provider stream is closed and the exception returned, so
            // onPostExecute reports it like a copy error.
            inputStream = descriptor!!.createInputStream()
        } catch (e: IOException) {
            e.printStackTrace()
            out!!.close()
            return e
        }

        try {
            try {
                try {
                    val buf = ByteArray(10240)
                    var written = 0
                    var l = 0
                    // read returns -1 at end of stream. For a 25000-byte asset the chunks are
                    // 10240, 10240 and 4520, so written goes 10240, 20480, 25000 and the last
                    // update shows the full length.
                    while (inputStream.read(buf).also { l = it } >= 0) {
                        out!!.write(buf, 0, l)
                        written += l
                        builder.setProgress(descriptor!!.length.toInt(), written, false)
                        notificationManager.notify(0, builder.build())
                        // Copied into a val because written keeps changing before the posted block
                        // runs.
                        val progress = written
                        if (progressBar != null) {
                            handler.post {
                                progressBar.max = descriptor!!.length.toInt()
                                progressBar.progress = progress
                            }
                        }
                    }
                    out!!.flush()
                } finally {
                    // out closes before the input, and both close even when a write throws. An
                    // IOException from any of these steps becomes the result.
                    out!!.close()
                }
            } finally {
                inputStream.close()
            }
            // null tells onPostExecute the copy succeeded.
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return e
        }

    }

    override fun onPostExecute(result: Exception?) {
        if (result == null) {
            builder.setContentText(context.getString(R.string.STRING_INSTALLATIONCOMPLETED1))
            notificationManager.notify(0, builder.build())
            try {
                // The inserted row is what hasInstalled finds, so a later background run with the
                // same versionCode throws AlreadyInstalledException. If the package lookup fails,
                // the success notification stays but no row is added.
                val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                val values = ContentValues()
                values.put("package", context.packageName)
                values.put("version", versionCode)
                values.put("name", context.getString(context.applicationInfo.labelRes))
                values.put("versionName", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
                context.contentResolver.insert(PROVIDER_URI, values)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        } else {
            builder.setContentText(result.localizedMessage)
            notificationManager.notify(0, builder.build())
        }
        // Without a progress bar, only the notification reports the outcome.
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
            if (result != null) {
                val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme))
                builder.setMessage(result.message)
                // OK removes the task's notification through finish.
                builder.setNeutralButton("OK") { dialog, which -> finish() }
                builder.show()
            } else {
                (context as BaseActivity).finishInstalling(this)
            }
        }
    }

    /**
     * Cancels id 0, the id used for every notification these tasks post.
     */
    fun finish() {
        notificationManager.cancel(0)
    }
}
