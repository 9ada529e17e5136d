/*
 * Loads the image at a URL into an ImageView through Glide, starting the request from the given
 * context.
 */
package com.garnolio.fj.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image loading with Glide.
 */
object GlideUtil {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
