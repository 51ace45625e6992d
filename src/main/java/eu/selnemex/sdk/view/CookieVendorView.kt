/*
 * Row that shows one cookie vendor: a favicon, a title, a short or long HTML description and, if
 * requested, a consent switch. Setting vendor fills every part, and Coil loads the icon for the
 * vendor's domain into the image view in the background. Fonts and colors come from the Selnemex
 * instance for the context, so that instance must be usable when the view is built. Tapping a
 * description cross-fades it to the other one when the other has text. Consent is read from and
 * written to the switch, which joins the row only when switchIsThere is true.
 */
package eu.selnemex.sdk.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import coil.Coil
import coil.request.ImageRequest
import eu.selnemex.sdk.Selnemex
import eu.selnemex.sdk.extension.Colors
import eu.selnemex.sdk.extension.Font
import eu.selnemex.sdk.extension.dp
import eu.selnemex.sdk.extension.sp
import eu.selnemex.sdk.model.Cookie

class CookieVendorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, switchIsThere: Boolean = true) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up again on each access rather than cached.
     */
    val selnemex: Selnemex
        get() = Selnemex.instance(context)

    private val mainStackView = LinearLayout(context).also {
        it.id = View.generateViewId()
    }

    private val imageView = AppCompatImageView(context).also {
        it.id = View.generateViewId()
    }

    private val titleLabel = AppCompatTextView(context).also {
        it.id = View.generateViewId()
    }

    private val shortDescriptionLabel = AppCompatTextView(context).also {
        it.id = View.generateViewId()
    }

    private val longDescriptionLabel = AppCompatTextView(context).also {
        it.id = View.generateViewId()
    }

    private val switch_ = SwitchCompat(context).also {
        it.id = View.generateViewId()
    }

    /**
     * Horizontal gap between the icon, the text column and the switch; 179 is the vertical gap
     * between the labels.
     */
    private val mainStackViewSpacing: Int = 8.dp

    private val contentStackViewSpacing: Int = 3.dp

    var vendor: Cookie.Step.Vendor? = null
        set(value) {
            field = value

            if (value != null) {

                value.domain?.let { domain ->
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("www.google.com")
                        .appendEncodedPath("s2/favicons")
                        .appendQueryParameter("domain", domain)
                        .build()
                    // Coil loads the image in the background and puts it on imageView when it
                    // arrives.
                    val request = ImageRequest.Builder(context).data(uri).target(imageView).build()
                    if (Coil.imageLoader(context).enqueue(request) == null) {
                        imageView.setImageDrawable(null)
                    }
                } ?: run {
                    imageView.setImageDrawable(null)
                }

            } else {
                imageView.setImageDrawable(null)
            }

            // A null vendor or a missing title parses an empty string, and the empty text then
            // hides the label.
            titleLabel.text = HtmlCompat.fromHtml(vendor?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            titleLabel.visibility = if (titleLabel.text.isEmpty()) View.GONE else View.VISIBLE

            // Alpha is reset because toggleDescription may have faded a label to 0 while showing
            // an earlier vendor.
            shortDescriptionLabel.alpha = 1f
            longDescriptionLabel.alpha = 1f
            shortDescriptionLabel.text = HtmlCompat.fromHtml(vendor?.shortDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            shortDescriptionLabel.visibility = if (shortDescriptionLabel.text.isEmpty()) View.GONE else View.VISIBLE

            longDescriptionLabel.text = HtmlCompat.fromHtml(vendor?.longDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The long description shows only when it has text and the short one is hidden, so the
            // short text is shown first when present.
            longDescriptionLabel.visibility = if (longDescriptionLabel.text.isEmpty() || shortDescriptionLabel.visibility != View.GONE) View.GONE else View.VISIBLE
        }

    var userConsent: Boolean = false
        get() {
            // Reads come from the switch, so changes the user makes on it are reported; the
            // backing field is only written.
            return switch_.isChecked
        }
        set(value) {
            field = value
            switch_.isChecked = value
        }

    init {
        mainStackView.setOrientation(LinearLayout.HORIZONTAL)
        mainStackView.gravity = Gravity.CENTER_VERTICAL
        addView(mainStackView, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        mainStackView.addView(imageView, LinearLayout.LayoutParams(30.dp, 30.dp))

        val contentStackView = LinearLayout(context)
        contentStackView.id = View.generateViewId()
        // Animates the column's height change when the descriptions swap visibility.
        contentStackView.layoutTransition = LayoutTransition()
        contentStackView.orientation = LinearLayout.VERTICAL
        contentStackView.gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets the text column take the space left beside the 30dp icon
        // and the switch.
        val contentStackViewParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        contentStackViewParams.leftMargin = mainStackViewSpacing
        mainStackView.addView(contentStackView, contentStackViewParams)

        titleLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.medium)
        titleLabel.textSize = 12.sp
        titleLabel.setTextColor(selnemex.titleColor)
        val titleLabelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentStackView.addView(titleLabel, titleLabelParams)

        shortDescriptionLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.normal)
        shortDescriptionLabel.textSize = 11.sp
        shortDescriptionLabel.setTextColor(selnemex.textColor)
        // Both description labels share one handler, which picks the other label by identity.
        shortDescriptionLabel.setOnClickListener(this::toggleDescription)
        val shortDescriptionLabelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)
        shortDescriptionLabelParams.topMargin = contentStackViewSpacing
        contentStackView.addView(shortDescriptionLabel, shortDescriptionLabelParams)

        longDescriptionLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.normal)
        longDescriptionLabel.textSize = 11.sp
        longDescriptionLabel.setTextColor(selnemex.textColor)
        longDescriptionLabel.setOnClickListener(this::toggleDescription)
        val longDescriptionLabelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)
        longDescriptionLabelParams.topMargin = contentStackViewSpacing
        contentStackView.addView(longDescriptionLabel, longDescriptionLabelParams)

        // Without the switch, userConsent still reads and writes the checked state of a switch
        // that is never shown.
        if (switchIsThere) {
            // The thumb uses toggleOffColor normally and mainColor when checked; the track uses
            // the same colors at 25% alpha.
            switch_.thumbTintList = Colors.states(selnemex.toggleOffColor, checked = selnemex.mainColor)
            switch_.trackTintList = Colors.states(
                Colors.withAlpha(0.25f, selnemex.toggleOffColor),
                    checked = Colors.withAlpha(0.25f, selnemex.mainColor))



            val switchParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            switchParams.leftMargin = mainStackViewSpacing
            mainStackView.addView(switch_, switchParams)
        }


    }

    /**
     * Applies the same clickability to the description labels and the switch, so a non-clickable
     * row stops their tap handling too.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        shortDescriptionLabel.isClickable = clickable
        longDescriptionLabel.isClickable = clickable
        switch_.isClickable = clickable
    }

    /**
     * Sets only the switch's checked state.
     */
    fun setUserConsent(userConsent: Boolean, animated: Boolean) {
        switch_.isChecked = userConsent
    }

    private fun toggleDescription(sender: View) {
        // Any other sender leaves receiver null, and the text check below then skips the swap.
        val receiver = when (sender) {
            shortDescriptionLabel -> longDescriptionLabel
            longDescriptionLabel -> shortDescriptionLabel
            else -> null
        }

        // The swap runs only when the other label has text: the sender fades out over 300ms and
        // then becomes GONE, while the receiver becomes visible at alpha 0 and fades in over
        // 300ms.
        if (!receiver?.text.isNullOrEmpty()) {
            sender.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    sender.visibility = View.GONE
                }
            })
            receiver?.alpha = 0f
            receiver?.visibility = View.VISIBLE
            receiver?.animate()?.alpha(1f)?.setDuration(300)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    receiver?.visibility = View.VISIBLE
                }
            })
        }
    }


}
