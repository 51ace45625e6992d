// Stand-in for the Storyly SDK's configuration (see StorylyView.kt); the styling is kept, not used.
package com.appsamurai.storyly.config

import com.appsamurai.storyly.config.styling.bar.StorylyBarStyling
import com.appsamurai.storyly.config.styling.group.StorylyStoryGroupStyling

/**
 * Build passes on each setter's last styling, or null where one was never set.
 */
class StorylyConfig private constructor(
    val storyGroupStyling: StorylyStoryGroupStyling?,
    val barStyling: StorylyBarStyling?,
) {
    class Builder {
        private var storyGroupStyling: StorylyStoryGroupStyling? = null
        private var barStyling: StorylyBarStyling? = null

        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling) = apply { storyGroupStyling = styling }

        fun setBarStyling(styling: StorylyBarStyling) = apply { barStyling = styling }

        fun build() = StorylyConfig(storyGroupStyling, barStyling)
    }
}
