/*
 * Retrofit service interface that declares the backend's HTTP endpoints for accounts, devices,
 * follow activity, chat history and help terms. Each method only builds a Call. The caller must
 * then run it with execute() or enqueue() and read the parsed body. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this service.
 */
package com.nornetec.livevideocall.gateway

import com.nornetec.livevideocall.model.Credentials
import com.nornetec.livevideocall.model.Device
import com.nornetec.livevideocall.model.Image
import com.nornetec.livevideocall.model.Profile
import com.nornetec.livevideocall.model.Term
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {

    @POST("accounts/signup")
    fun callSignUp(@Body profile: Profile): Call<Credentials?>

    @POST("accounts/signin")
    fun callSignIn(): Call<Boolean?>

    @GET("accounts/profile/{user_id}")
    fun getProfile(@Path("user_id") userId: String): Call<Profile?>

    @PUT("accounts/upprofile")
    fun updateProfile(@Body profile: Profile): Call<Profile>

    @Multipart
    @POST("accounts/upprofimage")
    fun uploadProfileImage(@Part image: MultipartBody.Part, @Part("user_id")user_id: RequestBody): Call<Image?>

    @Multipart
    @POST("accounts/upchatimage")
    fun uploadChatImage(@Part image: MultipartBody.Part, @Part("user_id")user_id: RequestBody): Call<Image?>

    @POST("devices/register")
    fun registerDevice(@Body request: Device): Call<Boolean>

    @DELETE("devices/unregister/{device_id}")
    fun unRegisterDevice(@Path("device_id") deviceId: String): Call<Boolean>

    /**
     * Follow sends the target id as a form field in a POST body, but unfollow at 104 puts the same
     * id in the URL of a DELETE.
     */
    @FormUrlEncoded
    @POST("activities/follow")
    fun followUser(@Field("following_id") followingId: String): Call<Boolean>

    @DELETE("activities/unfollow/{following_id}")
    fun unFollowUser(@Path("following_id") followingId: String): Call<Boolean>

    @GET("activities/followerslist/{user_id}")
    fun getFollowers(@Path("user_id") userId: String): Call<List<Profile>?>

    @GET("activities/followingslist/{user_id}")
    fun getFollowings(@Path("user_id") userId: String): Call<List<Profile>?>

    @GET("chats/recentvch/{user_id}")
    fun getRecentHistory(@Path("user_id") userId: String): Call<List<Profile>>

    @GET("chats/clearrecentvch/{user_id}")
    fun clearRecentHistory(@Path("user_id") userId: String): Call<Boolean>

    @GET("helps/loginterms")
    fun getPrivacy(): Call<Term>

    @GET("helps/allterms")
    fun getTermList(): Call<List<Term>>
}
