/*
 * Small UI helpers for toasts, click throttling, a date picker bounded by a fixed offset from now,
 * and a single shared no-connection snackbar.
 */
package com.nornetec.livevideocall.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.nornetec.livevideocall.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UIUtils {

    private const val AGE_18_IN_MILLISECONDS = 568024668000L

    fun makeToast(appContext: Context?, message: String?) {
        // A null context, or a null or empty message, silently does nothing.
        if (appContext == null) return
        if (message.isNullOrEmpty()) return
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
            .show()
    }


    @JvmStatic
    fun preventMultipleClick(view: View) {
        // disable click
        view.isEnabled = false
        // enable after 1 second
        view.postDelayed({ view.isEnabled = true }, 1000)
    }

    /**
     * Nothing is shown, and callback never runs, when context is null.
     */
    fun openDateDialog(context: Context?, callback: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // Opens on the date that lies the constant offset before now.
        calendar.timeInMillis = System.currentTimeMillis() - AGE_18_IN_MILLISECONDS

        context?.run {
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                { datePickerView, year, month, dayOfMonth ->
                    val calendarDate = Calendar.getInstance()
                    // DatePicker months are 0-based like Calendar's, so passing month straight
                    // through is consistent; year 2000, month 0, day 5 formats as 05/01/2000.
                    calendarDate.set(year, month, dayOfMonth)
                    val date = calendarDate.time
                    val dateInString =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                    callback.invoke(dateInString)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
            ).apply {
                // Recomputed from the clock, blocking later dates in the picker.
                datePicker.maxDate = System.currentTimeMillis() - AGE_18_IN_MILLISECONDS
                // Clicks the first touchable view inside the picker before the dialog appears.
                datePicker.touchables[0].performClick()
                show()
            }
        }
    }

    /**
     * Shared across calls so a later call can dismiss the snackbar an earlier one showed.
     */
    private var snackBar: Snackbar? = null
    private const val SETTINGS = "SETTINGS"
    fun showSnack(context: Context, view: View, isConnected: Boolean) {
        // Dismiss snack if already visible
        if (snackBar?.isShown == true) snackBar?.dismiss()

        snackBar = Snackbar.make(
            view,
            context.getString(R.string.no_internet_connection),
            Snackbar.LENGTH_INDEFINITE
        ).setAction(SETTINGS) { context.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS)) }
            .setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        val tv = snackBar?.view?.findViewById<TextView>(R.id.snackbar_text) as TextView
        tv.setTextColor(Color.WHITE)

        // When connected, the new snackbar is dismissed and the field cleared; otherwise it is
        // shown and, being LENGTH_INDEFINITE, stays up until dismissed.
        if (isConnected) {
            snackBar?.dismiss()
            snackBar = null
        } else if (!isConnected) {
            snackBar?.apply {
                if (!isShown)
                    show()
            }
        }
    }
}
