// Stand-in for the Storyly stories SDK (com.appsamurai.storyly, not served on Maven Central): only
// the members the app calls. It fetches nothing: it shows, as one row of titles, the story groups
// it is given in StorylyView.storyGroups. A tap on a group reports it opened, then, when its first
// story has an action URL, a tap on that story's call to action.
package com.appsamurai.storyly

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.appsamurai.storyly.analytics.StorylyEvent
import com.appsamurai.storyly.config.StorylyConfig

class StorylyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var storylyInit: StorylyInit? = null
        set(value) {
            field = value
            showGroups()
        }

    var storylyListener: StorylyListener? = null

    private fun showGroups() {
        removeAllViews()
        storyGroups.forEach { group ->
            addView(TextView(context).apply {
                text = group.title
                setPadding(24, 24, 24, 24)
                setOnClickListener { open(group) }
            })
        }
    }

    private fun open(group: StoryGroup) {
        val story = group.stories.firstOrNull()
        storylyListener?.storylyEvent(this, StorylyEvent.StoryGroupOpened, group, story, null)
        if (story?.media?.actionUrl != null) {
            storylyListener?.storylyEvent(this, StorylyEvent.StoryCTAClicked, group, story, null)
        }
    }

    companion object {
        /**
         * The story groups every view shows (the real SDK loads them for its token).
         */
        var storyGroups: List<StoryGroup> = emptyList()
    }
}

class StorylyInit(val storylyId: String, val config: StorylyConfig)

interface StorylyListener {
    fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?,
    )
}

class StoryGroup(val id: String, val title: String, val stories: List<Story>)

class Story(val uniqueId: String, val title: String, val media: StoryMedia)

class StoryMedia(val actionUrl: String?)

class StoryComponent
