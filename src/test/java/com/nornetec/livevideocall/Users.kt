package com.nornetec.livevideocall

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.socket.OnlineMessage
import com.nornetec.livevideocall.model.types.BackSocketMessageType
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.db.entity.Message
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val gson = Gson()
private val http = OkHttpClient()

/** Signs a user up on the stand-in server, as the sign-up dialog does. */
fun signUp(name: String, birthday: String = "01/01/1990"): Credentials {
    val body = gson.toJson(Profile(name = name, birthday = birthday)).toRequestBody("application/json".toMediaType())
    return gson.fromJson(call(Request.Builder().url(AppConfig.API_URL + "accounts/signup").post(body)), Credentials::class.java)
}

/** Signs a user up and stores it as the app's signed-in user; returns its profile. */
fun signInApp(context: Context, name: String): Profile {
    val credentials = signUp(name)
    val config = AppConfig(context)
    config.userCredentials = credentials
    config.userProfile = Profile(id = credentials.userId, name = name, birthday = "01/01/1990")
    return config.userProfile
}

/** A REST call as the given user; returns the envelope's result as JSON text. */
fun call(request: Request.Builder, token: String = ""): String =
    JSONObject(http.newCall(request.header("Authorization", token).build()).execute().body!!.string()).getString("result")

/** The other side of a chat: a plain client on the chat socket. */
class PartnerSocket(val userId: String, private val name: String = "Bob") : WebSocketClient(URI(AppConfig.CHAT_SOCKET_URL + userId)) {
    private val received = LinkedBlockingQueue<JsonObject>()
    private val kept = mutableListOf<JsonObject>()

    init {
        connectBlocking()
    }

    override fun onOpen(handshake: ServerHandshake) {}
    override fun onMessage(message: String) {
        received.add(gson.fromJson(message, JsonObject::class.java))
    }
    override fun onClose(code: Int, reason: String, remote: Boolean) {}
    override fun onError(ex: Exception) {}

    /** The next message of this type (others are kept for later), while the app's main looper runs; null after [seconds]. */
    fun next(type: String, seconds: Long = 5): JsonObject? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            received.poll(20, TimeUnit.MILLISECONDS)?.let { kept += it }
            kept.firstOrNull { it["type"]?.asString == type }?.let { kept.remove(it); return it }
        }
        return null
    }

    /** Whether the server counts [user] online, asked as the app's online check asks. */
    fun sees(user: String): Boolean {
        send(gson.toJson(OnlineMessage(userId, listOf(user))))
        return next(BackSocketMessageType.OnlinePartners.value)!!["users_list"].asJsonArray.size() == 1
    }

    fun say(to: String, text: String) =
        send(gson.toJson(Message(userId = userId, partnerId = to, userName = name, message = text)))

}

/** Every view of this type under this one, in layout order; a list is laid out first, as a frame would. */
fun <T : View> View.views(type: Class<T>): List<T> {
    if (this is RecyclerView) {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }
    val own = if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()
    return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views(type) } else emptyList()
}

/** A main-screen tab on its own: the fragment in an activity of the app's theme. */
fun <F : Fragment> tab(fragment: F): ActivityController<AppCompatActivity> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return controller
}

fun View.texts(): List<String> = views(TextView::class.java).map { it.text.toString() }
