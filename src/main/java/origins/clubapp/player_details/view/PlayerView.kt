/*
 * Shows a player's shirt number, names and image from a PlayerDetailsUi and fades or slides them
 * by a percent passed to transform. Assigning player refreshes the view and records whether the
 * shop and Instagram buttons take part in the animation, so player should be set before transform
 * runs. transform applies the percent only once the view has a size; otherwise it may wait for the
 * next layout change and replay the same percent.
 */
package origins.clubapp.player_details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.utils.extensions.topCrop
import com.galvimex.kotlin.extensions.getAttrDimen

import origins.clubapp.player_details.R
import origins.clubapp.player_details.databinding.PlayerDetailsCommonPlayerViewBinding
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsUi

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var player: PlayerDetailsUi? = null
        set(value) {
            field = value
            // Every assignment refreshes, but a null player leaves the labels, image and button
            // flags as they were.
            updateUi()
        }

    /**
     * Written only in updateUi; transform touches a button only while its flag is true.
     */
    private var isShopVisible = false
    private var isInstagramVisible = false

    /**
     * Half of this height is subtracted from the target in getTranslationToToolbar.
     */
    private val toolbarHeight = context.getAttrDimen(R.attr.actionBarSize)

    private val bindings = PlayerDetailsCommonPlayerViewBinding.bind(View.inflate(context, R.layout.player_details_common_player_view, this))

    private fun updateUi() {
        // The local copy lets the null check smart-cast the mutable property.
        val player = player

        if (player != null) {
            bindings.shirtNumber.setLabel(player.number)
            bindings.lastName.setLabel(player.lastname)
            bindings.firstName.setLabel(player.firstname)
            // A null roleIcon is passed on as an empty name, and the placeholder drawable is
            // supplied alongside it.
            bindings.image.topCrop(
                context.getImageUrl(player.roleIcon.orEmpty(), ImageType.PLAYER_DETAILS),
                R.drawable.team_player_details_placeholder,
                cachePolicy = CachePolicy.DAY
            )
            // A null or empty URL keeps the matching button out of transform.
            isShopVisible = player.storeUrl.isNullOrEmpty().not()
            isInstagramVisible = player.instagramUrl.isNullOrEmpty().not()
        }
    }

    fun setOpenJerseyClickListener(onClickListener: OnClickListener?) {
        bindings.shop.setOnClickListener(onClickListener)
    }

    fun setInstagramClickListener(onClickListener: OnClickListener?) {
        bindings.instagram.setOnClickListener(onClickListener)
    }

    fun transform(percent: Float) {
        if (width != 0 && height != 0) {
            // With percent 0.5 the image, labels and Instagram button get alpha 0.5; at 1 they are
            // fully transparent.
            bindings.image.alpha = 1f - percent
            bindings.shirtNumber.alpha = 1f - percent
            bindings.firstName.alpha = 1f - percent
            bindings.lastName.alpha = 1f - percent
            // Only values above 0.99 hide the buttons, so 0.995 sets GONE while 0.99 stays
            // VISIBLE.
            val show = percent <= 0.99f

            if (isShopVisible) {
                bindings.shop.translationY = getTranslationToToolbar(bindings.shop, height, percent)
                bindings.shop.visibility = if (show) VISIBLE else GONE
            }

            if (isInstagramVisible) {
                bindings.instagram.alpha = 1f - percent
                bindings.instagram.translationY = getTranslationToToolbar(bindings.instagram, height, percent)
                bindings.instagram.visibility = if (show) VISIBLE else GONE
            }
        } else {
            // Not measured yet: retry once layout is done
            if (isLaidOut && !isLayoutRequested) {
                // Laid out with no size: nothing is shown, so the next call applies the percent
                return
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so each deferred call replays exactly
                        // once.
                        v.removeOnLayoutChangeListener(this)
                        transform(percent)
                    }
                })
            }
        }
    }

    /**
     * With container 400, toolbar 56 and view top 300, bottom 340: 400 - 28 - 640/1.35 ≈ -102.1,
     * so percent 0.5 gives about -51.
     */
    private fun getTranslationToToolbar(view: View, containerHeight: Int, percent: Float): Float =
        (containerHeight - toolbarHeight / 2 - (view.top + view.bottom) / 1.35f) * percent

    companion object {
        /**
         * With container 400, destination 56, view 40, bottom 340, extra 0 and percent 1: 400 -
         * 340 - 8 = 52.
         */
        fun getTranslateY(
            containerHeight: Int,
            destinationHeight: Int,
            viewHeight: Int,
            viewBottom: Int,
            extraSpace: Int = 0,
            percent: Float
        ) =
            (containerHeight - viewBottom - (destinationHeight - viewHeight) / 2 + extraSpace) * percent

    }
}
