/*
 * Builds the data layer and binds it into Toothpick: one Gson, AppConfig, Room-backed Repository,
 * Retrofit ApiService and NetworkMonitor, all created when the module is constructed, plus one
 * AppSocketService made through WebSocketProvider. Properties initialize in declaration order
 * before the init block, so the bindings and the HTTP client share the same Gson and AppConfig.
 * Every HTTP call goes through an OkHttp chain that logs, adds the user's token and unwraps the
 * server's JSON envelope into its result field.
 */
package com.nornetec.livevideocall.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.nornetec.livevideocall.NetworkMonitor
import com.nornetec.livevideocall.gateway.ApiService
import com.nornetec.livevideocall.gateway.AppSocketService
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.repository.AppConfig
import com.nornetec.livevideocall.repository.Repository
import com.nornetec.livevideocall.repository.cache.Cache
import com.nornetec.livevideocall.repository.cache.RoomCache
import com.nornetec.livevideocall.repository.db.AppDatabase
import com.nornetec.livevideocall.repository.db.RoomRepository
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import toothpick.InjectConstructor
import toothpick.config.Module

class RepositoryModule(private val context: Context) : Module() {

    /**
     * These initializers run top to bottom before init, and provideRetrofit and provideRepository
     * read gson, config, cache and database, so moving them below init would leave those still
     * null.
     */
    private val gson: Gson = provideGson()
    private val config: AppConfig = provideAppConfig()
    private val database: AppDatabase = provideDatabase()
    private val cache: Cache = provideCache()

    init {
        bind(Gson::class.java).toInstance(gson)
        bind(AppConfig::class.java).toInstance(config)
        bind(Repository::class.java).toInstance(provideRepository())
        bind(ApiService::class.java).toInstance(provideRetrofit().create(ApiService::class.java))
        bind(NetworkMonitor::class.java)
                .toInstance(provideNetworkMonitor())
        // providesSingleton keeps the first AppSocketService the provider returns, so every
        // injection shares one instance.
        bind(AppSocketService::class.java)
                .toProvider(WebSocketProvider::class.java)
                .providesSingleton()
    }

    private fun provideNetworkMonitor(): NetworkMonitor = NetworkMonitor(context)

    private fun provideGson(): Gson = Gson()

    private fun provideAppConfig(): AppConfig = AppConfig(context)

    private fun provideCache(): Cache = RoomCache()

    /**
     * get() creates a fresh AppSocketService on every call, so sharing depends on the
     * providesSingleton binding, not on this class.
     */
    @InjectConstructor
    class WebSocketProvider(private val gson: Gson,
        private val repository: Repository,
        private val config: AppConfig,
        private val monitor: NetworkMonitor
    ) : Provider<AppSocketService> {

        override fun get(): AppSocketService = AppSocketService(gson, config, repository, monitor)
    }

    /**
     * Application interceptors run in the order added, so the logging interceptor logs the
     * response after unwrapping and logs the request before the network interceptor adds
     * Authorization.
     */
    private fun getOkHttpClient(config: AppConfig): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
                .addNetworkInterceptor {
                    // The token is read from config on each request, so a token changed after the
                    // client was built is still sent.
                    val request: Request = it.request().run {
                        newBuilder()
                                .addHeader(AUTHORIZATION, config.userCredentials.userToken)
                                .build()
                    }
                    it.proceed(request)
                }
                // Replaces JSON responses with their "result" field; any other body becomes empty
                .addInterceptor {
                    val response = it.proceed(it.request())

                    val body = response.body
                    // The body stays empty for an error envelope, a missing status, status false,
                    // a missing result or a non-JSON content type.
                    var newBody = EMPTY_RESPONSE.toResponseBody(RESPONSE_TYPE.toMediaType())

                    if (body?.contentType() != null) {
                        // Only the subtype is compared, case-insensitively: application/JSON
                        // matches, application/problem+json does not.
                        val subtype = body.contentType()?.subtype?.lowercase(Locale.ROOT)

                        if (subtype == TYPE_JSON) {
                            val bodyString = body.source().readString(Charset.defaultCharset())
                            val json = try {
                                JSONObject(bodyString)
                            } catch (e: JSONException) {
                                // Wrapping in IOException makes a body that is not a JSON object
                                // reach callers through the usual I/O failure path.
                                throw IOException(e)
                            }

                            if (json.has(RESPONSE_ERROR)) {
                                AppLog.e(AppLog.Tag.NETWORK, json.getString(RESPONSE_ERROR))
                            } else {
                                if (!json.has(RESPONSE_STATUS)) {
                                    AppLog.e(AppLog.Tag.NETWORK, STATUS_ERROR)
                                } else {
                                    // Example: {"status":true,"result":{"id":1}} becomes the body
                                    // {"id":1}, while status false leaves the body empty.
                                    if (json.has(RESPONSE_RESULT) and json.getBoolean(RESPONSE_STATUS)) {
                                        val result = json.getString(RESPONSE_RESULT)
                                        newBody = result.toResponseBody(RESPONSE_TYPE.toMediaType())
                                    }
                                }
                            }

                            if (json.has(RESPONSE_MESSAGE)) {
                                AppLog.i(AppLog.Tag.NETWORK, json.getString(RESPONSE_MESSAGE))
                            }
                        }
                    }

                    // The original body, read or not, is closed before the response is rebuilt
                    // with the same code and headers but the new body.
                    body?.close()
                    response.newBuilder().apply {
                        body(newBody)
                    }.build()
                }
                .build()
    }

    private fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(AppConfig.API_URL)
                .client(getOkHttpClient(config))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    private fun provideRepository(): Repository {
        return RoomRepository(cache = cache, database = database)
    }

    private fun provideDatabase(): AppDatabase {
        return Room.databaseBuilder(context,
                         AppDatabase::class.java,
                         "randou.db"
                 )
                .fallbackToDestructiveMigration()
                .build()
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val EMPTY_RESPONSE = ""
        private const val RESPONSE_MESSAGE = "message"
        private const val RESPONSE_ERROR = "error"
        private const val RESPONSE_STATUS = "status"
        private const val RESPONSE_RESULT = "result"
        private const val RESPONSE_TYPE = "application/json"
        private const val TYPE_JSON = "json"
        private const val STATUS_ERROR = "status not exist"

    }
}
