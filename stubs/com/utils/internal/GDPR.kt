// Stand-in for the GDPR consent library's entry point (not served by any registry): asks for the
// consent in an AlertDialog built in code and keeps the answer in SharedPreferences.
package com.utils.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import com.utils.internal.helper.GDPRPreperationData
import java.util.Locale
import java.util.TimeZone

class GDPR private constructor() {

    interface IGDPRCallback {
        fun onConsentNeedsToBeRequested(gdprPreperationData: GDPRPreperationData)

        fun onConsentInfoUpdate(consentState: GDPRConsentState, isNewState: Boolean)
    }

    private var prefs: SharedPreferences? = null

    /** The callback of the last check; the dialog's answer goes to it. */
    private var callback: IGDPRCallback? = null

    /** Reads the answers of this application (each test's application has its own). */
    fun init(context: Context): GDPR {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return this
    }

    /** A stored answer is reported at once; without one the callback is asked to show the dialog. */
    fun checkIfNeedsToBeShown(activity: Activity, callback: IGDPRCallback, setup: GDPRSetup) {
        this.callback = callback
        val state = storedState(activity)
        if (state.consent == GDPRConsent.UNKNOWN) {
            callback.onConsentNeedsToBeRequested(GDPRPreperationData(findLocation(setup)))
        } else {
            callback.onConsentInfoUpdate(state, false)
        }
    }

    fun showDialog(activity: Activity, setup: GDPRSetup, location: GDPRLocation) {
        val networks = setup.networks.joinToString { it.name }
        val builder = AlertDialog.Builder(activity)
                .setTitle("Your data and ads")
                .setMessage("We and our ad partners ($networks) use data about this device to show "
                        + "ads. Please choose which ads you agree to.")
                .setPositiveButton("Personalised ads") { _, _ ->
                    save(activity, GDPRConsentState(GDPRConsent.PERSONAL, location))
                }
                .setNeutralButton("Non-personalised ads") { _, _ ->
                    save(activity, GDPRConsentState(GDPRConsent.NON_PERSONAL, location))
                }
                .setCancelable(!setup.forceSelection)
                .setOnCancelListener {
                    callback?.onConsentInfoUpdate(storedState(activity), false)
                }
        if (setup.allowNoConsent) {
            builder.setNegativeButton("No consent") { _, _ ->
                save(activity, GDPRConsentState(GDPRConsent.NO_CONSENT, location))
            }
        }
        builder.show()
    }

    private fun save(context: Context, state: GDPRConsentState) {
        prefs(context).edit()
                .putString(KEY_CONSENT, state.consent.name)
                .putString(KEY_LOCATION, state.location.name)
                .apply()
        callback?.onConsentInfoUpdate(state, true)
    }

    private fun storedState(context: Context): GDPRConsentState {
        val prefs = prefs(context)
        return GDPRConsentState(
                GDPRConsent.valueOf(prefs.getString(KEY_CONSENT, null) ?: GDPRConsent.UNKNOWN.name),
                GDPRLocation.valueOf(prefs.getString(KEY_LOCATION, null) ?: GDPRLocation.UNDEFINED.name)
        )
    }

    private fun prefs(context: Context): SharedPreferences =
            prefs ?: context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .also { prefs = it }

    /** The first check that can tell gives the location; INTERNET has no lookup service here. */
    private fun findLocation(setup: GDPRSetup): GDPRLocation {
        for (check in setup.locationChecks) {
            val inEea = when (check) {
                GDPRLocationCheck.INTERNET -> null
                GDPRLocationCheck.LOCALE ->
                    Locale.getDefault().country.takeIf { it.isNotEmpty() }?.let { it in EEA }
                GDPRLocationCheck.TIMEZONE -> TimeZone.getDefault().id.startsWith("Europe/")
            }
            // With the checks INTERNET then TIMEZONE, INTERNET never decides here, so the time
            // zone settles it, and INTERNET alone gives UNDEFINED; the library would ask an online
            // service instead.
            if (inEea != null) return if (inEea) GDPRLocation.IN_EEA else GDPRLocation.NOT_IN_EEA
        }
        return GDPRLocation.UNDEFINED
    }

    companion object {
        private const val PREFS = "gdpr_consent"
        private const val KEY_CONSENT = "consent"
        private const val KEY_LOCATION = "location"

        private val EEA = setOf("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR",
                "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL",
                "PT", "RO", "SE", "SI", "SK")

        private val instance = GDPR()

        @JvmStatic
        fun getInstance(): GDPR = instance
    }
}
