/*
 * Holds the minimum last-three-digit versionCode required of the com.cyletix package.
 */
package com.cyletix.extensions

interface Config {
    companion object {
        const val MIN_AOO_VERSION: Int = 530
    }
}
