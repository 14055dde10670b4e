/*
 * Factory for Glide request presets, and every call returns a new RequestOptions. The avatar
 * preset crops to a circle, shows the avatar drawable while loading and on failure, skips
 * animation and loads at high priority. The chat preset blurs the image and caches both the source
 * and the transformed result.
 */
package com.nornetec.livevideocall.gateway

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nornetec.livevideocall.R
import jp.wasabeef.glide.transformations.BlurTransformation

// Options for image loading handler

object GlideOptions {

    @JvmStatic
    fun getAvatarImageOptions(): RequestOptions {
        return RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .dontAnimate()
                .circleCrop()
                .priority(Priority.HIGH)
    }

    fun getChatRequestOptions(): RequestOptions{
        // BlurTransformation(25, 3) shrinks the bitmap by a factor of 3 before blurring with
        // radius 25, so a 900px image is blurred at 300px.
        return RequestOptions()
            .error(R.drawable.rounded_square_semi_transparent)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(BlurTransformation(25, 3))
    }
}
