package com.galvimex.coreui.utils.web

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import origins.clubapp.shared.utils.WebUtils

/**
 * Opens pages from the current activity, or from the application as a new task when none is
 * shown, and reads the HTML templates of the assets.
 */
class WebUtilsImpl(
    private val context: Context,
    private val activityHolder: ActivityHolder,
) : WebUtils {

    override fun openCustomTab(url: String, startAnimation: Int?, endAnimation: Int?) {
        openInBrowser(url)
        if (startAnimation != null && endAnimation != null) {
            activityHolder.activity?.overridePendingTransition(startAnimation, endAnimation)
        }
    }

    override fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activityHolder.activity?.startActivity(intent)
            ?: context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun readHtmlFromAssets(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }

    /**
     * The template's {{textSize}}, {{mainColor}}, {{color}} and {{bgColor}} take the text size of
     * [style] and the three colour resources.
     */
    override fun readHtmlFromAssetsWithTextAttributes(
        context: Context,
        resources: Resources,
        path: String,
        style: Int,
        mainColor: Int,
        color: Int,
        bgColor: Int
    ): String {
        val attributes = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textSize))
        val textSize = attributes.getDimension(0, 16 * resources.displayMetrics.scaledDensity) / resources.displayMetrics.density
        attributes.recycle()
        return readHtmlFromAssets(context, path)
            .replace("{{textSize}}", "${textSize}px")
            .replace("{{mainColor}}", resources.getColor(mainColor, context.theme).toCssColor())
            .replace("{{color}}", resources.getColor(color, context.theme).toCssColor())
            .replace("{{bgColor}}", resources.getColor(bgColor, context.theme).toCssColor())
    }

    private fun Int.toCssColor(): String = "#%06X".format(this and 0xFFFFFF)
}
