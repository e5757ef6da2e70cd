// Stand-in for the office app's content provider at content://com.cyletix.provider, the host's part,
// compiled for the tests and the start only: it keeps the bytes written to it in one file and the
// install records in SQLite.
package com.cyletix

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

open class ExtensionProvider : ContentProvider() {
    private lateinit var records: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        records = object : SQLiteOpenHelper(context, "extensions.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE extensions (package TEXT, version INTEGER, name TEXT, versionName TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }
        return true
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        ParcelFileDescriptor.open(File(context!!.filesDir, "extension.zip"), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = records.writableDatabase.insert("extensions", null, values)
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        records.readableDatabase.query("extensions", projection, selection, selectionArgs, null, null, sortOrder)

    // The extension never updates, deletes or asks for a type: these do nothing.
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
