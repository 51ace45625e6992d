package com.galvimex.kotlin.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fills the fragment's arguments (created when missing) and returns the fragment.
 */
fun <T : Fragment> T.withArguments(fill: Bundle.() -> Unit): T = apply {
    arguments = (arguments ?: Bundle()).apply(fill)
}
