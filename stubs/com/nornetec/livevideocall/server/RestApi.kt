// Stand-in for the backend's REST API (see StandInServer): the endpoints of ApiService, answered in
// the envelope RepositoryModule unwraps, and the uploaded images.
package com.nornetec.livevideocall.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Device
import com.nornetec.livevideocall.model.Image
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.Term
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.File
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

/** A request the API turns down: the envelope's error, with this HTTP status. */
class Refused(val code: Int, message: String) : Exception(message)

/**
 * Answers {"status":true,"result":...,"message":...} or {"status":false,"error":...}. Every
 * endpoint but sign-up and the login terms needs a known token in the Authorization header.
 */
class RestApi(
    private val state: State,
    private val images: Images,
    private val host: String,
    termsJson: String
) : HttpHandler {

    private val gson = Gson()
    private val terms: List<Term> = gson.fromJson(termsJson, object : TypeToken<List<Term>>() {}.type)

    override fun handle(exchange: HttpExchange) = exchange.use {
        val envelope = JsonObject()
        val code = try {
            val result = synchronized(state) { route(exchange) }
            envelope.addProperty("status", true)
            envelope.add("result", gson.toJsonTree(result))
            envelope.addProperty("message", "OK")
            200
        } catch (e: Refused) {
            envelope.addProperty("status", false)
            envelope.addProperty("error", e.message)
            e.code
        } catch (e: JsonParseException) {
            envelope.addProperty("status", false)
            envelope.addProperty("error", "malformed body: ${e.message}")
            400
        }
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): Any {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val endpoint = "${exchange.requestMethod} ${parts.take(2).joinToString("/")}"
        val id = parts.getOrNull(2) ?: ""
        if (endpoint == "POST accounts/signup") {
            return signUp(gson.fromJson(text(exchange), Profile::class.java) ?: Profile())
        }
        // The data file's first term, the one shown at sign-in: Login's privacy link reads it
        // before anyone signs up.
        if (endpoint == "GET helps/loginterms") return terms.first()
        val caller = state.tokens[exchange.requestHeaders.getFirst("Authorization")]
            ?: throw Refused(401, "unknown token")
        return when (endpoint) {
            "POST accounts/signin" -> true
            "GET accounts/profile" -> seen(id, caller)
            "PUT accounts/upprofile" -> {
                val profile = gson.fromJson(text(exchange), Profile::class.java) ?: Profile()
                state.users[caller] = profile.copy(id = caller, createdAt = user(caller).createdAt)
                seen(caller, caller)
            }
            "POST accounts/upprofimage" -> {
                val name = images.save(exchange)
                state.users[caller] = user(caller).copy(userImage = "http://$host${Images.PATH}$name")
                Image(name)
            }
            "POST accounts/upchatimage" -> Image(images.save(exchange))
            "POST devices/register" -> {
                val device = gson.fromJson(text(exchange), Device::class.java) ?: Device()
                state.devices[device.deviceId ?: UUID.randomUUID().toString()] = device.copy(userId = caller)
                true
            }
            "DELETE devices/unregister" -> state.devices.remove(id) != null
            "POST activities/follow" -> {
                val followed = form(text(exchange))["following_id"] ?: ""
                user(followed)
                state.follows.add(caller to followed)
                true
            }
            "DELETE activities/unfollow" -> state.follows.remove(caller to id)
            "GET activities/followerslist" ->
                state.follows.filter { it.second == user(id).id }.map { seen(it.first, caller) }
            "GET activities/followingslist" ->
                state.follows.filter { it.first == user(id).id }.map { seen(it.second, caller) }
            "GET chats/recentvch" ->
                state.recents[id].orEmpty().filter { it in state.users }.map { seen(it, caller) }
            "GET chats/clearrecentvch" -> state.recents.remove(id) != null
            "GET helps/allterms" -> terms
            else -> throw Refused(404, "no such endpoint: $endpoint")
        }
    }

    private fun signUp(profile: Profile): Credentials {
        val credentials = Credentials(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString())
        state.users[credentials.userId] =
            profile.copy(id = credentials.userId, createdAt = Instant.now().toString())
        state.tokens[credentials.userToken] = credentials.userId
        return credentials
    }

    private fun user(id: String) = state.users[id] ?: throw Refused(404, "unknown user: $id")

    /** The stored profile with follow as the caller sees it and its follower and following counts. */
    private fun seen(id: String, caller: String) = user(id).copy(
        follow = (caller to id) in state.follows,
        followers = state.follows.count { it.second == id },
        followings = state.follows.count { it.first == id }
    )

    private fun text(exchange: HttpExchange) = exchange.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun form(body: String) = body.split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}

/**
 * Keeps the uploaded images in a folder and serves them at [PATH], where AppConfig.IMAGE_URL points.
 */
class Images(private val folder: File) : HttpHandler {

    companion object {
        const val PATH = "/public/img/accounts/"
    }

    /** Saves the multipart request's file part and returns the name it is served under. */
    fun save(exchange: HttpExchange): String {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw Refused(400, "not a multipart request")
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the split.
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { "filename=\"" in it.substringBefore("\r\n\r\n") }
            ?: throw Refused(400, "no file part")
        val fileName = part.substringAfter("filename=\"").substringBefore('"')
        val extension = fileName.substringAfterLast('.', "jpg").filter { it.isLetterOrDigit() }
        val name = "${UUID.randomUUID()}.$extension"
        folder.mkdirs()
        File(folder, name).writeBytes(
            part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        )
        return name
    }

    override fun handle(exchange: HttpExchange) {
        exchange.use {
            val file = File(folder, exchange.requestURI.path.removePrefix(PATH))
            if (exchange.requestMethod != "GET" || file.parentFile != folder || !file.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", if (file.extension == "png") "image/png" else "image/jpeg")
                exchange.sendResponseHeaders(200, file.length())
                file.inputStream().use { it.copyTo(exchange.responseBody) }
            }
        }
    }
}
