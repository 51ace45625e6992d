/*
 * Helpers for Android views and contexts: unit conversion, finding the hosting Activity,
 * soft-keyboard control and detection, night-mode lookup, and binding ViewModels to lifecycles.
 * Keyboard detection relies on getRootView, so both read the same content view.
 * observeGabaViewModel adds a lifecycle observer only for ViewModels that also implement
 * LifecycleViewModel.
 */
package com.galvimex.coreui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.viewmodel.ScopeViewModel
import com.galvimex.kotlin.extensions.dpToPx
import org.koin.core.scope.Scope
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import kotlin.math.roundToInt

/**
 * Widens to Float, scales by the system density, then truncates, so 10 at density 2.75 gives 27.5,
 * which becomes 27 rather than 28.
 */
fun Int.toPx(): Int = toFloat().toPx().toInt()

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Unwraps ContextWrapper layers until an Activity appears. It returns null for a null receiver, or
 * when it reaches a context that is neither an Activity nor a wrapper, because the safe cast then
 * ends the loop.
 */
fun Context?.activity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) {
            return context
        }
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when no view has focus or the focused view is not attached to a window.
    currentFocus?.let {
        if (it.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

fun Activity.getRootView(): View = findViewById(android.R.id.content)

fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    // The part of the content view hidden below the visible frame. With a 2000px root and a 1200px
    // visible frame this is 800, which counts as open when the threshold is smaller.
    val heightDiff = getRootView().height - visibleBounds.height()
    val marginOfError = dpToPx(50f).roundToInt()
    return heightDiff > marginOfError
}

fun Activity.isKeyboardClosed(): Boolean {
    return !this.isKeyboardOpen()
}

val Context.isNightMode: Boolean
    get() = (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The returned ScopeViewModel is discarded, so the call is made only to obtain it through the
 * fragment's provider.
 */
fun Fragment.listenScope(scope: Scope) {
    getViewModelProvider { ScopeViewModel(scope) }.get(ScopeViewModel::class.java)
}

/**
 * Only start, resume, pause and stop are forwarded. Calling this twice adds two observers, so each
 * event reaches the ViewModel twice.
 */
fun LifecycleOwner.observeGabaViewModel(viewModel: Gaba3UiStateViewModel<*, *, *>) {
    if (viewModel is LifecycleViewModel) {
        this.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun start() {
                viewModel.onStart()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun resume() {
                viewModel.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun pause() {
                viewModel.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                viewModel.onStop()
            }
        })
    }
}
