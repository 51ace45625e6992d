/*
 * Background as a color and a shape, rectangular unless given.
 */
package com.dornemex.resources.entity.ui

import com.dornemex.resources.entity.ColorKMM
import com.galvimex.rooibos.Swift

@Swift
public data class BackgroundKMM(val color: ColorKMM, val shape: ShapeKMM = ShapeKMM.Rect)
