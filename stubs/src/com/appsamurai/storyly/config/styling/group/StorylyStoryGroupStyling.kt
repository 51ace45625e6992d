// Stand-in for the Storyly SDK's story group styling (see StorylyView.kt).
package com.appsamurai.storyly.config.styling.group

import android.graphics.Typeface

class StorylyStoryGroupStyling private constructor() {
    class Builder {
        fun setIconBorderColorNotSeen(colors: List<Int>) = this
        fun setTitleTypeface(typeface: Typeface?) = this
        fun setTitleSeenColor(color: Int) = this
        fun setTitleNotSeenColor(color: Int) = this
        fun build() = StorylyStoryGroupStyling()
    }
}
