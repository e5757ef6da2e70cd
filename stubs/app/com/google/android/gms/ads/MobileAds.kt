// Stand-in for the ads library (com.google.android.gms.ads), whose served versions lack this API here:
// only the members that MainActivity calls. No ad network is reached, so the settings go nowhere.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        /**
         * The ids are dropped here, whereas the real builder keeps them in the built
         * configuration.
         */
        fun setTestDeviceIds(ids: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}
