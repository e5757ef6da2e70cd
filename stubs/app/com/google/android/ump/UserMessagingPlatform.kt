// Stand-in for the consent library (com.google.android.ump), which no registry serves here: only the
// members that MainActivity calls. Consent is required, and a form is available, until the form has
// been shown once; showing it records consent as given in the app's own preferences.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation(context)

    @JvmStatic
    fun loadConsentForm(context: Context, onLoaded: OnConsentFormLoadSuccessListener, onFailure: OnConsentFormLoadFailureListener) {
        // Succeeds at once on the calling thread and never uses onFailure, whereas the real call
        // loads the form over the network and can fail.
        onLoaded.onConsentFormLoadSuccess(ConsentForm(ConsentInformation(context)))
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }
}

class ConsentInformation(context: Context) {
    object ConsentStatus {
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    internal val preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE)

    val consentStatus: Int
        get() = if (preferences.getBoolean("given", false)) ConsentStatus.OBTAINED else ConsentStatus.REQUIRED

    val isConsentFormAvailable: Boolean
        get() = consentStatus == ConsentStatus.REQUIRED

    fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                 onUpdated: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener) {
        // Reports success at once and ignores the parameters, so debug settings and the under-age
        // tag change nothing, unlike the real update, which asks a server.
        onUpdated.onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        information.preferences.edit().putBoolean("given", true).apply()
        onDismissed.onConsentFormDismissed(null)
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError(val message: String)

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        fun build() = ConsentDebugSettings()
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}
