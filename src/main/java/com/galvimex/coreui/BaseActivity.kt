/*
 * Base activity that, before the AppCompat superclass runs onCreate, sets the decor view's system
 * UI flags and asks for portrait orientation. It also writes saveStateAfterRecreate into every
 * saved-state bundle under SAVE_FRAGMENTS_STATE. Subclasses may override the flag and orientation
 * steps.
 */
package com.galvimex.coreui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.appcompat.app.AppCompatActivity
import com.galvimex.kotlin.extensions.getColorInt

abstract class BaseActivity : AppCompatActivity() {

    var saveStateAfterRecreate = false

    /**
     * The layout always extends behind the system bars; each light-bar bit is added only when its
     * boolean resource is true.
     */
    fun getDefaultFlags(): Int {
        var flags = SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        if (resources.getBoolean(R.bool.coreui_is_light_navbar)) {
            flags = flags or SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        if (resources.getBoolean(R.bool.coreui_is_light_statusbar)) {
            flags = flags or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        return flags
    }

    fun getDefaultStatusBarColor(): Int = getColorInt(R.color.coreui_statusbar_color)

    /**
     * Both window steps run before super.onCreate, so they are set before the superclass restores
     * state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemUiFlags()
        requestScreenOrientation()
        super.onCreate(savedInstanceState)
    }

    protected open fun setSystemUiFlags() {
        window.decorView.systemUiVisibility = getDefaultFlags()
    }

    open fun requestScreenOrientation() {
        // Any exception from the orientation request is swallowed, so the activity keeps its
        // current orientation.
        try {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVE_FRAGMENTS_STATE, saveStateAfterRecreate)

        super.onSaveInstanceState(outState)
    }

    companion object {
        const val SAVE_FRAGMENTS_STATE = "save_state"
    }
}
