/*
 * Declares operations for opening a URL in a custom tab (with optional start and end animations)
 * or in a browser. It also declares reading asset HTML as a string, optionally with style and
 * color values passed in.
 */
package origins.clubapp.shared.utils

import android.content.Context
import android.content.res.Resources

interface WebUtils {
    fun openCustomTab(url: String, startAnimation: Int? = null, endAnimation: Int? = null)
    fun openInBrowser(url: String)
    fun readHtmlFromAssets(context: Context, path: String): String
    fun readHtmlFromAssetsWithTextAttributes(
        context: Context,
        resources: Resources,
        path: String,
        style: Int,
        mainColor: Int,
        color: Int,
        bgColor: Int
    ): String
}
