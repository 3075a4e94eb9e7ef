// Stand-in for Play services' check: they are there when the device has their package.
package com.google.android.gms.common

import android.content.Context
import android.content.pm.PackageManager

object GoogleApiAvailability {
    fun getInstance() = this

    /**
     * Unlike the real check, no version is checked.
     */
    fun isGooglePlayServicesAvailable(context: Context) = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        ConnectionResult.SUCCESS
    } catch (e: PackageManager.NameNotFoundException) {
        1 // SERVICE_MISSING
    }
}

object ConnectionResult {
    const val SUCCESS = 0
}
