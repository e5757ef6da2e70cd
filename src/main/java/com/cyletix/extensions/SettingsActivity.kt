/*
 * Hosts the settings preference screen; onCreate must run the framework setup first, because
 * PreferenceActivity prepares its preference manager there before any preferences can be inflated
 * into it.
 */
package com.cyletix.extensions

import android.os.Bundle
import android.preference.PreferenceActivity
import com.cyletix.extensions.lang.lib.R

/**
 * Shows R.xml.settings. Its switch opt_out_switch is saved in the default shared preferences, where
 * BaseActivity reads it.
 */
class SettingsActivity : PreferenceActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings)
    }
}
