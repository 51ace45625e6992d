package com.galvimex.coreui.utils.extensions

import android.graphics.Matrix
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load as coilLoad
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import java.util.concurrent.TimeUnit

/**
 * Loads the image at url, showing placeholder while it loads and when it fails or url is null;
 * rounded crops it to a circle.
 */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int? = null, rounded: Boolean = false) {
    loadImage(url, placeholder, CachePolicy.FOREVER) {
        if (rounded) transformations(CircleCropTransformation())
    }
}

fun ImageView.centerCrop(url: String?, @DrawableRes placeholder: Int? = null) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    loadImage(url, placeholder, CachePolicy.FOREVER) {}
}

/**
 * Fills the view keeping the image's top edge, cut at the bottom (and evenly at the sides).
 */
fun ImageView.topCrop(url: String?, @DrawableRes placeholder: Int? = null, cachePolicy: CachePolicy = CachePolicy.DAY) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    loadImage(url, placeholder, cachePolicy) {
        listener(onSuccess = { _, _ -> applyTopCrop() })
    }
}

/**
 * DAY keeps a cached image for the current day, CUSTOM for its signature, FOREVER until evicted.
 */
private fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int?,
    cachePolicy: CachePolicy,
    configure: ImageRequest.Builder.() -> Unit,
) {
    coilLoad(url) {
        placeholder?.let {
            placeholder(it)
            error(it)
            fallback(it)
        }
        val signature = when (cachePolicy) {
            CachePolicy.FOREVER -> null
            CachePolicy.DAY -> TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            is CachePolicy.CUSTOM -> cachePolicy.signature
        }
        if (url != null && signature != null) {
            memoryCacheKey("$url#$signature")
            diskCacheKey("$url#$signature")
        }
        configure()
    }
}

private fun ImageView.applyTopCrop() {
    val image = drawable ?: return
    val viewWidth = width - paddingLeft - paddingRight
    val viewHeight = height - paddingTop - paddingBottom
    if (viewWidth <= 0 || viewHeight <= 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
    val scale = maxOf(viewWidth.toFloat() / image.intrinsicWidth, viewHeight.toFloat() / image.intrinsicHeight)
    imageMatrix = Matrix().apply {
        setScale(scale, scale)
        postTranslate((viewWidth - image.intrinsicWidth * scale) / 2f, 0f)
    }
    scaleType = ImageView.ScaleType.MATRIX
}
