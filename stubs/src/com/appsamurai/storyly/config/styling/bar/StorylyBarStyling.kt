// Stand-in for the Storyly SDK's bar styling (see StorylyView.kt).
package com.appsamurai.storyly.config.styling.bar

class StorylyBarStyling private constructor() {
    class Builder {
        fun setHorizontalPaddingBetweenItems(padding: Int) = this
        fun setVerticalPaddingBetweenItems(padding: Int) = this
        fun setHorizontalEdgePadding(padding: Int) = this
        fun setVerticalEdgePadding(padding: Int) = this
        fun build() = StorylyBarStyling()
    }
}
