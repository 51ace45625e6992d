/*
 * Closed set of shapes: plain rectangle, rectangle with one corner radius, and oval.
 */
package com.dornemex.resources.entity.ui

import com.galvimex.rooibos.Swift

@Swift
public sealed class  ShapeKMM {
    public object Rect: ShapeKMM()
    public data class RoundCornerRect(val cornerRadii: Float) : ShapeKMM()
    public object Oval: ShapeKMM()
}
