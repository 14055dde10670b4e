/*
 * Data binding adapters turn model values into what views show: icons, ages, dates and durations,
 * Glide images, WebView HTML and chat status text. The spinner pair forms a two-way binding.
 * bindSpinnerData sets the selection and reports changes through the InverseBindingListener, after
 * which data binding calls captureSelectedValue to read the new String back.
 */
package com.nornetec.livevideocall.view.binding

import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.bumptech.glide.Glide
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.gateway.GlideOptions
import com.nornetec.livevideocall.log.AppLog.traceLog
import com.nornetec.livevideocall.model.types.Gender
import com.nornetec.livevideocall.model.types.MessageStatus
import java.text.SimpleDateFormat
import java.util.Date

object BindingAdapters {

    @BindingAdapter("app:userGender")
    @JvmStatic
    fun convertGenderToDrawable(view: ImageView, gender: Gender) {
        // Any gender other than Male or Female gets the male drawable; if the lookup yields null
        // the view keeps its current image.
        val drawable = when (gender) {
            Gender.Male -> ResourcesCompat.getDrawable(view.resources, R.drawable.men, null)
            Gender.Female -> ResourcesCompat.getDrawable(view.resources, R.drawable.women, null)
            else -> ResourcesCompat.getDrawable(view.resources, R.drawable.men, null)
        }
        if (drawable != null) view.setImageDrawable(drawable)
    }

    @BindingAdapter("app:userAge")
    @JvmStatic
    fun convertBirthdayToAge(view: TextView, userBirthDay: String) {
        var age = ""
        // An empty birthday, or one that fails to parse as dd/MM/yyyy, leaves the text empty;
        // parse errors are logged.
        if (userBirthDay.isNotEmpty()) {
            age = try {
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                // Integer division truncates toward zero, so about 29.9 years of milliseconds
                // gives age 29.
                val diff = Date().time - sdf.parse(userBirthDay).time
                // milliseconds in an average year
                (diff / 31556925216).toInt().toString()
            } catch (e: Exception) {
                traceLog(message = "data parse", throwable = e)
                ""
            }
        }

        view.text = age
    }

    @BindingAdapter("app:formatDate")
    @JvmStatic
    fun formatFromMilliToDay(view: TextView, date: Long) {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        view.text = sdf.format(date)
    }

    @BindingAdapter("app:formatDateTime")
    @JvmStatic
    fun formatFromMilliToDateAndTime(view: TextView, date: Long) {
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
        view.text = sdf.format(date)
    }

    @BindingAdapter("app:formatTime")
    @JvmStatic
    fun formatFromMilliToTime(view: TextView, time: Int) {
        // Hours are not wrapped and are shown only when non-zero: 3725000 ms gives 3725 s, 1 h, 2
        // min, 5 s, so 01:02:05, while 65000 ms gives 01:05.
        val totalSecs = time / 1000
        val minutes = totalSecs / 60 % 60
        val hours = totalSecs / 3600
        val hoursPart = if (hours > 0) String.format("%02d:", hours) else ""
        view.text = hoursPart.plus(String.format("%02d:%02d", minutes, totalSecs % 60))
    }

    @JvmStatic
    @BindingAdapter("app:url")
    fun loadImage(view: ImageView, url: String) {
        Glide
                .with(view.context)
                .load(url)
                .apply(GlideOptions.getAvatarImageOptions())
                .into(view)
    }

    @BindingAdapter("app:webViewData")
    @JvmStatic
    fun loadWebViewData(view: WebView, data: String) {
        view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    @BindingAdapter(value = ["app:location", "locationChanged"], requireAll = false)
    @JvmStatic
    fun bindSpinnerData(
            spinner: AppCompatSpinner,
            value: String?,
            listener: InverseBindingListener) {
        // The listener is replaced on each binding pass, and any selection, including the
        // programmatic one below, calls onChange so data binding reads the value back.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                listener.onChange()
            }
        }
        value?.let {
            val adapter = spinner.adapter as? ArrayAdapter<String>
            if (adapter != null) spinner.setSelection(adapter.getPosition(it), true)
        }
    }


    @InverseBindingAdapter(attribute = "app:location", event = "locationChanged")
    @JvmStatic
    fun captureSelectedValue(spinner: AppCompatSpinner): String {
        // The selected item is cast to String, so the spinner's entries must be strings.
        return spinner.selectedItem as String
    }

    @JvmStatic
    @BindingAdapter("app:messageTime", "app:messageStatus")
    fun convertDateToTime(view: TextView, date: Long, status: String) {
        val messageStatus = MessageStatus.from(status)
        // A message still in Created state shows the sending text; any other status shows its time
        // on a 12-hour clock with an AM/PM marker, such as 02:05 PM.
        val messageTimeString = when (messageStatus) {
            MessageStatus.Created -> {
                view.context?.getString(R.string.chat_message_sending)
            }
            else -> {
                val sdf = SimpleDateFormat("hh:mm a")
                sdf.format(Date(date))
            }
        }
        view.text = messageTimeString
    }


    @JvmStatic
    @BindingAdapter("app:lastMessage", "app:draftMessage", "app:typing")
    fun formatChatStatus(view: TextView, lastMessage: String, draftMessage: String, typing: Boolean) {
        // Typing takes precedence over a draft, and a draft over the last message: a non-empty
        // draft of hi shows [DRAFT] hi unless typing is true.
        view.text = if (typing) {
            "typing..."
        } else {
            if (draftMessage.isNotEmpty()) {
                "[DRAFT] $draftMessage"
            } else {
                lastMessage
            }
        }

    }
}
