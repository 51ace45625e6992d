/*
 * Serializable wrapper around an image resource id; equality compares the id.
 */
package com.dornemex.resources.entity

import java.io.Serializable

data class ImageKMM(val imageResId: Int) : Serializable
