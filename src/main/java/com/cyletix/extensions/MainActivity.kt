/*
 * Gates installing behind the User Messaging Platform consent flow, then initialises Mobile Ads
 * and preloads one interstitial ad. init requests updated consent information. When a form is
 * available, loadForm keeps showing it while consent is required. Both the form and no-form paths
 * end in showAds, which enables the install button and starts the ad load. The loaded ad is kept
 * in interstitial and shared with finishInstalling, which shows it before completing the
 * InstallTask. Consent or form errors go to showErrorDialog instead and never reach showAds.
 */
package com.cyletix.extensions

import android.view.View
import android.widget.Button
import com.cyletix.extensions.lang.lib.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class MainActivity: BaseActivity() {
    /**
     * Set only by a successful load and cleared once shown; while null, finishInstalling completes
     * without an ad.
     */
    private var interstitial: InterstitialAd? = null
    private lateinit var consentInformation: ConsentInformation
    private var consentForm: ConsentForm? = null
    override fun init(installButton: Button) {
        val debugSettings = ConsentDebugSettings.Builder(this)
            .build()

        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The success callback chooses between the consent form and going straight to ads; the
        // failure callback only shows an error dialog.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(installButton)
                } else {
                    showAds(installButton)
                }
            },
            { e -> showErrorDialog(e.message) })
    }

    private fun loadForm(installButton: Button) {
        UserMessagingPlatform.loadConsentForm(this, {
            consentForm = it
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // After the user dismisses the form, it is loaded again so the status is
                // rechecked: while it stays REQUIRED the form reappears, otherwise ads start.
                it.show(this) {
                    loadForm(installButton)
                }
            } else {
                showAds(installButton)
            }
        }, { formError -> showErrorDialog(formError.message) })

    }

    private fun showAds(installButton: Button) {
        // Mobile Ads is initialised only after the consent step has settled.
        MobileAds.initialize(this)
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
            "E9301E5C8AB2BF529965CB4452AB1497",
            "0A8740EDEACF304E5CF3F5EB01FDECC3",
            "5163B3EEC30A04282B17DBE33C862640",
            "3DBD0D242DC385DAFE1DA12924E1AFF7",
            "9DFD55316777F25DB6CF730341FB25E9",
            "6AA102C629239536F808A54925A32F40",
            "487AEA3C621B1BDCB704E78CB621B779",
            "B6DFBB90ED40E7D61847A9D5572532CD",
            "B3EEABB8EE11C2BE770B684D95219ECB"
                )
                )
            .build()
        MobileAds.setRequestConfiguration(configuration)
        // The button is enabled before the ad finishes loading, so an install finished early takes
        // the no-ad path in finishInstalling.
        installButton.isEnabled = true
        InterstitialAd.load(this, applicationContext.getString(R.string.ad_unit_id),
            AdRequest.Builder().build(), object: InterstitialAdLoadCallback() {
                // A failed load leaves interstitial null.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitial = interstitialAd
                }

            })
    }

    /**
     * With an ad loaded, completion waits until the ad is dismissed or fails to show; each ad is shown
     * once. Without one, it finishes straight away. Both paths show the background first.
     */
    override fun finishInstalling(installTask: InstallTask) {
        if (interstitial != null) {
            interstitial!!.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    findViewById<View>(R.id.background).visibility = View.VISIBLE
                    installTask.finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Treating a show failure as a dismissal means the install still completes.
                    onAdDismissedFullScreenContent()
                }
            }
            interstitial!!.show(this)
            interstitial = null
        } else {
            findViewById<View>(R.id.background).visibility = View.VISIBLE
            installTask.finish()
        }
    }

}
