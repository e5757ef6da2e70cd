// Stand-in for the ads library (com.google.android.gms.ads), whose served versions lack this API here:
// only the members that MainActivity calls. No ad network is reached; the test device ids are kept.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    private var requestConfiguration: RequestConfiguration? = null

    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds = listOf<String>()
        fun setTestDeviceIds(ids: List<String>) = apply { testDeviceIds = ids }
        fun build() = RequestConfiguration(testDeviceIds)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val message: String)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {
    }
}
