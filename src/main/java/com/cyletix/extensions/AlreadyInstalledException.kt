/*
 * Thrown by InstallTask when this package's version is already registered with the provider.
 */
package com.cyletix.extensions

class AlreadyInstalledException : Exception()
