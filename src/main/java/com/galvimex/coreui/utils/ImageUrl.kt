package com.galvimex.coreui.utils

import android.content.Context
import android.net.Uri

/**
 * Where an image is shown; each is as wide as the screen.
 */
enum class ImageType {
    NEWS_DETAILS,
    PLAYER_DETAILS,
}

/**
 * The url of the image rendered at the screen width (the CMS sizes images by the w parameter).
 * A blank url is returned as it is.
 */
fun getImageUrl(context: Context, url: String, type: ImageType): String {
    if (url.isBlank()) return url
    val width = context.resources.displayMetrics.widthPixels
    return Uri.parse(url).buildUpon().appendQueryParameter("w", width.toString()).build().toString()
}

@JvmName("getImageUrlFor")
fun Context.getImageUrl(url: String, type: ImageType): String = getImageUrl(this, url, type)
