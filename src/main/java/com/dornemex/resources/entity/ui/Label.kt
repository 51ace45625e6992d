package com.dornemex.resources.entity.ui

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.toStringKMM
import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.TextStyleKMM

import java.io.Serializable

@Swift
public data class Label(val text: StringKMM, val style: TextStyleKMM): Serializable {
    /**
     * Lets callers pass a plain String, which is wrapped through toStringKMM
     * first.
     */
    constructor(text: String, style: TextStyleKMM): this(text.toStringKMM(), style)
}
