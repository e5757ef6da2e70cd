// Stand-in for the ads library's interstitial (com.google.android.gms.ads.interstitial): every load
// delivers an ad on the main thread, and show() puts up a plain dialog in its place; closing it reports
// the ad as dismissed. An ad is shown once; showing it again reports a failure to show.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        if (shown) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError("The ad has already been shown."))
            return
        }
        shown = true
        AlertDialog.Builder(activity)
            .setTitle("Ad")
            .setMessage(adUnitId)
            .setPositiveButton("Close", null)
            .setOnDismissListener { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
            .show()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // The request and context are ignored and onAdFailedToLoad is never called, whereas
            // the real load fetches an ad over the network and can fail.
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(InterstitialAd(adUnitId)) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
    }
}
