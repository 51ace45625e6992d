// Stand-in for the Storyly SDK's events (see StorylyView.kt).
package com.appsamurai.storyly.analytics

enum class StorylyEvent {
    StoryGroupOpened,
    StoryCTAClicked,
}
