/*
 * A card for one step of a cookie consent flow shown inside a deck. It shows a cookie image, up to
 * three title labels, a message, a box of vendor rows with consent switches, and three round
 * buttons under text labels. The init block builds the view tree once, and each assignment to
 * `step` refills the texts, rebuilds the vendor rows and rewires the buttons for the step's
 * layout. Set `configuration` and `isLastStep` before `step`, because the setter reads both. The
 * button actions write vendor consent through the Selnemex instance, then move the deck forward or
 * back or dismiss it.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import eu.selnemex.sdk.Selnemex
import eu.selnemex.sdk.R
import eu.selnemex.sdk.extension.Colors
import eu.selnemex.sdk.extension.Font
import eu.selnemex.sdk.extension.addFillingView
import eu.selnemex.sdk.extension.dp
import eu.selnemex.sdk.extension.cornerRadius
import eu.selnemex.sdk.extension.setCustomSpacing
import eu.selnemex.sdk.extension.sp
import eu.selnemex.sdk.extension.stateList
import eu.selnemex.sdk.model.Cookie

class CookieStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each read calls Selnemex.instance(context) again, and the view stores nothing, so every
     * style and consent lookup goes through that call.
     */
    val selnemex: Selnemex
        get() = Selnemex.instance(context)

    /**
     * Every navigation action reaches the deck only through safe calls. While this is null, next,
     * previous and dismiss do nothing, but consent is still written first.
     */
    override var deckView: DeckView? = null

    /**
     * Supplies the fallback strings for localizedString and the vendor list for accept all or
     * dismiss all. If it is null, those buttons write no consent but still dismiss the deck.
     */
    var configuration: Cookie? = null
    /**
     * Read when `step` is assigned, to choose the center label, and read again on save, to choose
     * dismiss or next. Changing it later alters the save behaviour but not the label until `step`
     * is assigned again.
     */
    var isLastStep = false

    override var isSelectedCard = false
        set(value) {
            field = value
            // Only the scroll content fades. The card's own background and elevation stay visible
            // on cards that are not selected.
            scrollView.alpha = if (value) 1f else 0f
        }

    private val scrollView = ScrollView(context).apply {
        id = View.generateViewId()
    }
    private val contentView = FrameLayout(context).apply {
        id = View.generateViewId()
    }
    private val backgroundImageView = AppCompatImageView(context).apply {
        id = View.generateViewId()
    }
    private val mainStackView = LinearLayout(context).apply {
        id = View.generateViewId()
    }
    private val imageView = AppCompatImageView(context).apply {
        id = View.generateViewId()
    }
    private val topTitleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val titleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val subTitleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val messageLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val vendorsView = FrameLayout(context).apply {
        id = View.generateViewId()
    }
    private val vendorsStackView = LinearLayout(context).apply {
        id = View.generateViewId()
    }
    private val buttonsStackView = LinearLayout(context).apply {
        id = View.generateViewId()
    }
    private val leftButton = CircleButton(context).apply {
        id = View.generateViewId()
    }
    private val leftButtonTitleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val centerButton = CircleButton(context).apply {
        id = View.generateViewId()
    }
    private val centerButtonTitleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    private val rightButton = CircleButton(context).apply {
        id = View.generateViewId()
    }
    private val rightButtonTitleLabel = AppCompatTextView(context).apply {
        id = View.generateViewId()
    }
    /**
     * Default gap between rows of the main stack. The step setter also applies it to the lowest
     * visible title label.
     */
    private val mainStackViewSpacing = 8.dp
    private val vendorsStackViewSpacing = 8.dp

    init {
        // Card colour, corner radius and elevation all come from the Selnemex settings. The radius
        // is converted from dp to pixels.
        setCardBackgroundColor(selnemex.widgetColor.stateList)
        radius = selnemex.cornerRadius.toFloat().dp
        translationZ = 8f.dp
        elevation = 8f.dp

        // Stretches contentView to the viewport height when the content is shorter than the
        // viewport, so the MATCH_PARENT child below fills the card.
        scrollView.isFillViewport = true
        addView(scrollView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        scrollView.addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        backgroundImageView.imageTintList = selnemex.mainColor.stateList
        // This is added to contentView before mainStackView, so the half circle is drawn behind
        // the stack.
        backgroundImageView.setImageResource(R.drawable.half_circle)
        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        backgroundImageView.adjustViewBounds = true
        contentView.addView(backgroundImageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))

        mainStackView.orientation = LinearLayout.VERTICAL
        mainStackView.gravity = Gravity.CENTER_HORIZONTAL
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The stack sits 3dp below the top edge, while the sides and bottom use the configured
        // padding.
        layoutParams.topMargin = 3.dp
        layoutParams.leftMargin = selnemex.padding.dp
        layoutParams.bottomMargin = selnemex.padding.dp
        layoutParams.rightMargin = selnemex.padding.dp
        contentView.addView(mainStackView, layoutParams)

        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.adjustViewBounds = true
        mainStackView.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        topTitleLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.normal)
        topTitleLabel.textSize = 16.sp
        topTitleLabel.setTextColor(selnemex.titleColor)
        // The first row is added with the configured padding as its spacing argument. Later rows
        // pass mainStackViewSpacing.
        mainStackView.addFillingView(topTitleLabel, selnemex.padding.dp)

        titleLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.medium)
        titleLabel.textSize = 24.sp
        titleLabel.setTextColor(selnemex.titleColor)
        mainStackView.addFillingView(titleLabel, mainStackViewSpacing)

        subTitleLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.normal)
        subTitleLabel.textSize = 16.sp
        subTitleLabel.setTextColor(selnemex.titleColor)
        mainStackView.addFillingView(subTitleLabel, mainStackViewSpacing)

        messageLabel.typeface = selnemex.titleFontProvider.invoke(context, Font.Weight.normal)
        messageLabel.textSize = 12.sp
        messageLabel.setTextColor(selnemex.textColor)
        mainStackView.addFillingView(messageLabel, mainStackViewSpacing)

        vendorsView.setBackgroundColor(selnemex.cardColor)
        vendorsView.cornerRadius = selnemex.cornerRadius
        mainStackView.addFillingView(vendorsView, mainStackViewSpacing)

        vendorsStackView.orientation = LinearLayout.VERTICAL
        vendorsView.addView(vendorsStackView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        buttonsStackView.orientation = LinearLayout.HORIZONTAL
        buttonsStackView.gravity = Gravity.BOTTOM
        // Matches the three button columns added below, each of weight 1. The info layout lowers
        // it to 2 when it hides the third column.
        buttonsStackView.weightSum = 3f
        val buttonSpacing = 20.dp
        mainStackView.addFillingView(buttonsStackView, mainStackViewSpacing)

        leftButtonTitleLabel.typeface = selnemex.textFontProvider.invoke(context, Font.Weight.normal)
        leftButtonTitleLabel.textSize = 12.sp
        leftButtonTitleLabel.gravity = Gravity.CENTER
        leftButtonTitleLabel.setTextColor(Colors.states(selnemex.buttonTextColor, selnemex.buttonHighlightedTextColor))
        centerButtonTitleLabel.typeface = selnemex.textFontProvider.invoke(context, Font.Weight.normal)
        centerButtonTitleLabel.textSize = 12.sp
        centerButtonTitleLabel.gravity = Gravity.CENTER
        centerButtonTitleLabel.setTextColor(Colors.states(selnemex.buttonTextColor, selnemex.buttonHighlightedTextColor))
        rightButtonTitleLabel.typeface = selnemex.textFontProvider.invoke(context, Font.Weight.normal)
        rightButtonTitleLabel.textSize = 12.sp
        rightButtonTitleLabel.gravity = Gravity.CENTER
        rightButtonTitleLabel.setTextColor(Colors.states(selnemex.buttonTextColor, selnemex.buttonHighlightedTextColor))

        // Builds the three columns in left, center, right order. The step setter reaches the right
        // column as child index 2, so this order must be kept.
        listOf(leftButton to leftButtonTitleLabel, centerButton to centerButtonTitleLabel, rightButton to rightButtonTitleLabel).forEach { (button, titleLabel) ->
            button.bottomLabel = titleLabel
            val containerLayout = LinearLayout(context)
            containerLayout.orientation = LinearLayout.VERTICAL
            // Each column stacks its button above its title label, and both are pinned to the
            // bottom centre.
            containerLayout.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            containerLayout.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            containerLayout.addFillingView(titleLabel)
            // Zero width plus weight 1 gives each column an equal share of the row's weight sum.
            val containerLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // childCount is 0 on the first pass, so only the second and third columns get the 20dp
            // left margin. The gaps therefore fall between columns and never at the row's outer
            // edge.
            if (buttonsStackView.childCount > 0) {
                containerLayoutParams.leftMargin = buttonSpacing
            }
            buttonsStackView.addView(containerLayout, containerLayoutParams)

        }
    }

    /**
     * Strings from the step take precedence over those of the configuration. Example: if the
     * step's strings lack "dismiss" but the configuration has it, the configuration's value is
     * used. If neither has the key, or both maps are null, the result is null.
     */
    private fun localizedString(key: String): String? {
        return step?.strings?.get(key) ?: configuration?.strings?.get(key)
    }

    var step: Cookie.Step? = null
        set(value) {
            field = value
            // The same cookie drawable is set whatever the step holds.
            imageView.setImageResource(R.drawable.cookie)
            // A null field becomes an empty string here. The empty parsed text then sets the label
            // to GONE on the next line.
            topTitleLabel.text = HtmlCompat.fromHtml(step?.topTitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            topTitleLabel.visibility = if (topTitleLabel.text.isEmpty()) View.GONE else View.VISIBLE
            mainStackView.setCustomSpacing(3.dp, topTitleLabel)
            titleLabel.text = HtmlCompat.fromHtml(step?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            titleLabel.visibility = if (titleLabel.text.isEmpty()) View.GONE else View.VISIBLE
            mainStackView.setCustomSpacing(3.dp, titleLabel)
            subTitleLabel.text = HtmlCompat.fromHtml(step?.subTitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            subTitleLabel.visibility = if (subTitleLabel.text.isEmpty()) View.GONE else View.VISIBLE
            mainStackView.setCustomSpacing(3.dp, subTitleLabel)
            (subTitleLabel.takeIf { it.visibility != View.GONE } ?: titleLabel.takeIf { it.visibility != View.GONE } ?: topTitleLabel.takeIf { it.visibility != View.GONE })?.let { mainStackView.setCustomSpacing(mainStackViewSpacing, it) }
            messageLabel.text = HtmlCompat.fromHtml(step?.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            messageLabel.visibility = if (messageLabel.text.isEmpty()) View.GONE else View.VISIBLE
            // Clears the old rows, so assigning a step again rebuilds the list instead of adding
            // duplicate rows.
            vendorsStackView.removeAllViews()
            step?.vendors?.forEach { vendor ->
                val vendorView = CookieVendorView(context, switchIsThere = step?.layout != Cookie.Step.Layout.info)
                vendorView.vendor = vendor
                // A stored consent of null counts as not given, because only an explicit true
                // turns the row on.
                vendorView.userConsent = selnemex.getUserConsent(vendor.name) == true
                vendorsStackView.addFillingView(vendorView, vendorsStackViewSpacing)
            }
            // The vendor box is hidden when the step has no vendor list or an empty one.
            vendorsView.visibility = if ((step?.vendors?.size ?: 0) == 0) View.GONE else View.VISIBLE
            when (step?.layout) {
                // In the welcome layout, left refuses consent for all vendors and dismisses,
                // center moves to the next card, and right accepts all vendors and dismisses.
                Cookie.Step.Layout.welcome -> {
                    leftButton.action = {
                        applyChoiceForAllCookies(false)
                    }
                    leftButton.setImageResource(R.drawable.left_arrow)
                    leftButton.insets = 32.dp
                    leftButton.imageTintList = Colors.argb(1f, 1f, 0.17535317f, 0.14393097f).stateList
                    leftButtonTitleLabel.text = localizedString("dismiss")
                    centerButton.action = {
                        deckView?.showNextCard()
                    }
                    centerButton.setImageResource(R.drawable.top_arrow)
                    centerButton.insets = 32.dp
                    centerButton.imageTintList = Colors.argb(1f, 0.6430723f, 0.64318275f, 0.64305776f).stateList
                    centerButtonTitleLabel.text = localizedString("configure")
                    rightButton.action = {
                        applyChoiceForAllCookies(true)
                    }
                    rightButton.setImageResource(R.drawable.right_arrow)
                    rightButton.insets = 32.dp
                    rightButton.imageTintList = Colors.argb(1f, 0.49542302f, 0.746818f, 0.0f).stateList
                    rightButtonTitleLabel.text = localizedString("acceptAll")
                    // Shows the third column again, because an earlier info assignment on this
                    // same view may have hidden it.
                    buttonsStackView.getChildAt(2).visibility = View.VISIBLE
                    buttonsStackView.weightSum = 3f
                }
                // In the info layout, left returns to the previous card and center saves the rows,
                // then advances or dismisses. The right button's action and image are left
                // untouched here.
                Cookie.Step.Layout.info -> {
                    leftButton.action = {
                        deckView?.showPreviousCard()
                    }
                    leftButton.setImageResource(R.drawable.bottom_arrow)
                    leftButton.insets = 32.dp
                    leftButton.imageTintList = Colors.argb(1f, 0.6430723f, 0.64318275f, 0.64305776f).stateList
                    leftButtonTitleLabel.text = localizedString("prevStep")
                    centerButton.action = {
                        saveCurrentChoices()
                    }
                    centerButton.setImageResource(R.drawable.top_arrow)
                    centerButton.insets = 32.dp
                    centerButton.imageTintList = Colors.argb(1f, 0.6430723f, 0.64318275f, 0.64305776f).stateList
                    // The label is chosen from isLastStep at the moment of assignment.
                    centerButtonTitleLabel.text = localizedString(if (isLastStep) "lastStep" else "nextStep")
                    // Hides the third button column, so the right button has no place in this
                    // layout, and the weight sum of 2 splits the row into two halves. Other
                    // layouts show the column again.
                    buttonsStackView.getChildAt(2).visibility = View.GONE
                    buttonsStackView.weightSum = 2f
                }
                // Same left and center behaviour as info. Right switches on every vendor row of
                // this step and saves once the animations have had time to run.
                Cookie.Step.Layout.category -> {
                    leftButton.action = {
                        deckView?.showPreviousCard()
                    }
                    leftButton.setImageResource(R.drawable.bottom_arrow)
                    leftButton.insets = 32.dp
                    leftButton.imageTintList = Colors.argb(1f, 0.6430723f, 0.64318275f, 0.64305776f).stateList
                    leftButtonTitleLabel.text = localizedString("prevStep")
                    centerButton.action = {
                        saveCurrentChoices()
                    }
                    centerButton.setImageResource(R.drawable.top_arrow)
                    centerButton.insets = 32.dp
                    centerButton.imageTintList = Colors.argb(1f, 0.6430723f, 0.64318275f, 0.64305776f).stateList
                    centerButtonTitleLabel.text = localizedString(if (isLastStep) "lastStep" else "nextStep")
                    rightButton.action = {
                        toggleAllSwitches {
                            saveCurrentChoices()
                        }
                    }
                    rightButton.setImageResource(R.drawable.right_arrow)
                    rightButton.insets = 32.dp
                    rightButton.imageTintList = selnemex.mainColor.stateList
                    rightButtonTitleLabel.text = localizedString("toggleAll")
                    buttonsStackView.getChildAt(2).visibility = View.VISIBLE
                    buttonsStackView.weightSum = 3f
                }
                else -> {
                    // Only the actions are cleared. Images, labels and the visibility of the third
                    // column keep whatever the previous assignment set.
                    leftButton.action = null
                    centerButton.action = null
                    rightButton.action = null
                }
            }
        }

    /**
     * Writes the same consent for every vendor in the whole configuration, not only this step's
     * rows, and then dismisses the deck.
     */
    private fun applyChoiceForAllCookies(userConsent: Boolean) {
        configuration?.getAllVendors()?.forEach { vendor -> selnemex.setUserConsent(userConsent, vendor.name) }
        deckView?.dismiss()
    }

    /**
     * Copies each row's switch state into Selnemex, skipping children that are not vendor rows and
     * rows without a vendor or vendor name. It writes only when the stored value differs. Example:
     * stored null and row false gives null != false, so false is written. It then dismisses on the
     * last step and otherwise shows the next card.
     */
    internal fun saveCurrentChoices() {
        (0 until vendorsStackView.childCount).forEach { index ->
            val vendorView = vendorsStackView.getChildAt(index) as? CookieVendorView ?: return@forEach
            val vendor = vendorView.vendor ?: return@forEach
            val vendorName = vendor.name ?: return@forEach
            if (selnemex.getUserConsent(vendorName) != vendorView.userConsent) {
                selnemex.setUserConsent(vendorView.userConsent, vendorName)
            }
        }
        if (isLastStep) {
            deckView?.dismiss()
        } else {
            deckView?.showNextCard()
        }
    }

    // Turns the remaining switches on one after another, then runs the handler once the last animation had time to finish.
    private fun toggleAllSwitches(completionHandler: () -> Unit) {
        // Each row that is off gets its own slot, 100ms after the one before. Example: rows off,
        // on, off are posted at 0 and 100ms, delay ends at 200, and the handler runs at 500ms.
        var delay = 0L
        (0 until vendorsStackView.childCount).forEach { index ->
            val vendorView = vendorsStackView.getChildAt(index) as? CookieVendorView ?: return@forEach
            if (vendorView.userConsent) return@forEach
            // The posted block holds this row itself, so it switches on the row that was checked
            // here.
            Handler(Looper.getMainLooper()).postDelayed({ vendorView.setUserConsent(true, animated = true) }, delay)
            delay += 100L
        }

        // If every row was already on, no animation was posted and the handler runs at once,
        // synchronously.
        if (delay > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ completionHandler() }, delay + 300L)
        } else {
            completionHandler()
        }
    }
}
