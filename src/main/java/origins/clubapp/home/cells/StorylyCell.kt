/*
 * Puts a Storyly stories bar into the home feed. Each bind builds a new StorylyInit from the
 * cell's data string and a styling config: story groups not yet seen get a three-stop border
 * gradient, titles copy the typeface and default text colour of the layout's fakeTitle view, and
 * bar padding is given in dp and converted to whole pixels. A listener set on the same view passes
 * the opening of a story group to onStoriesPresented and CTA clicks to onStoryClicked. Both
 * callbacks are optional, and a null callback means the event is ignored.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.appsamurai.storyly.Story
import com.appsamurai.storyly.StoryComponent
import com.appsamurai.storyly.StoryGroup
import com.appsamurai.storyly.StorylyInit
import com.appsamurai.storyly.StorylyListener
import com.appsamurai.storyly.StorylyView
import com.appsamurai.storyly.analytics.StorylyEvent
import com.appsamurai.storyly.config.StorylyConfig
import com.appsamurai.storyly.config.styling.bar.StorylyBarStyling
import com.appsamurai.storyly.config.styling.group.StorylyStoryGroupStyling
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeStorylyCellBinding
import kotlin.math.roundToInt

/**
 * The same id string is both the cell id and its data, and the data is what goes into StorylyInit
 * as its first argument.
 */
class StorylyCell(
    id: String,
    val onStoriesPresented: (() -> Unit)?,
    val onStoryClicked: ((Story) -> Unit)?
) :
    HomeCell<String>(
        id = id,
        data = id,
        layoutId = R.layout.home_storyly_cell
    ) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(HomeStorylyCellBinding::bind)
        // Throws IllegalStateException if the item view has no context, which stops the bind
        // before any styling is read.
        val context = checkNotNull(holder.itemView.context)
        // The transparent colour is used at both ends of the gradient, so the border fades in to
        // the start colour and back out.
        val iconBorderGradientTransparent =
            context.getColorInt(R.color.home_stories_item_border_gradient_color0)
        val iconBorderGradientStart =
            context.getColorInt(R.color.home_stories_item_border_gradient_color1)
        with(binding.storylyView) {
            // Assigning storylyInit on every bind rebuilds the config each time the recycled view
            // is bound.
            storylyInit = StorylyInit(
                data, StorylyConfig.Builder()
                    .setStoryGroupStyling(
                        StorylyStoryGroupStyling.Builder().setIconBorderColorNotSeen(
                            listOf(
                                iconBorderGradientTransparent,
                                iconBorderGradientStart,
                                iconBorderGradientTransparent
                            )
                        ).setTitleTypeface(binding.fakeTitle.typeface)
                            .setTitleSeenColor(binding.fakeTitle.textColors.defaultColor)
                            .setTitleNotSeenColor(binding.fakeTitle.textColors.defaultColor)
                            .build()
                    )
                    .setBarStyling(
                        StorylyBarStyling.Builder()
                            .setHorizontalPaddingBetweenItems(10f.dpToPx(context).roundToInt())
                            .setVerticalPaddingBetweenItems(10f.dpToPx(context).roundToInt())
                            .setHorizontalEdgePadding(20f.dpToPx(context).roundToInt())
                            .setVerticalEdgePadding(20f.dpToPx(context).roundToInt())
                            .build()
                    ).build()
            )
            // A new listener replaces the previous one on each bind, so events from a recycled
            // view reach only this cell's callbacks.
            storylyListener = object : StorylyListener {
                override fun storylyEvent(
                    storylyView: StorylyView,
                    event: StorylyEvent,
                    storyGroup: StoryGroup?,
                    story: Story?,
                    storyComponent: StoryComponent?
                ) {
                    // No other event types trigger a callback, and a CTA click whose story is null
                    // is dropped so that onStoryClicked never receives null.
                    if (event == StorylyEvent.StoryGroupOpened) {
                        onStoriesPresented?.invoke()
                    } else if (event == StorylyEvent.StoryCTAClicked && story != null) {
                        onStoryClicked?.invoke(story)
                    }
                }
            }
        }
    }

}
