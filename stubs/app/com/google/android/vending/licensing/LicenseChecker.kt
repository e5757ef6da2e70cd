// Stand-in for the licence library (com.google.android.vending.licensing) and its licence server, which
// cannot be had here: only the members that LicensingActivity calls. The server always refuses, so
// every check reports dontAllow with Policy.NOT_LICENSED; nothing makes it allow.
package com.google.android.vending.licensing

import android.content.Context

interface LicenseCheckerCallback {
    fun allow(reason: Int)
    fun dontAllow(reason: Int)
    fun applicationError(errorCode: Int)
}

interface Policy {
    companion object {
        const val NOT_LICENSED = 1
        const val RETRY = 2
    }
}

class AESObfuscator(salt: ByteArray, applicationId: String, deviceId: String?)

class ServerManagedPolicy(context: Context, obfuscator: AESObfuscator) : Policy

class LicenseChecker(context: Context, policy: Policy, publicKey: String) {
    fun checkAccess(callback: LicenseCheckerCallback) {
        // Answers at once on the calling thread; the real checker answers later, off the main
        // thread.
        callback.dontAllow(Policy.NOT_LICENSED)
    }

    fun onDestroy() {
    }
}
