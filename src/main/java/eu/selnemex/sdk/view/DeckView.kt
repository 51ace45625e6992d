package eu.selnemex.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The consent steps as a deck of cards: all cards are laid out (so the deck keeps the size of the
 * largest) and only the selected one is shown. Moving past either end changes nothing; dismiss
 * hands over to [dismissHandler] (set by Selnemex.showConsentView).
 */
open class DeckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var dismissHandler: (() -> Unit)? = null

    var cards: List<CardView> = emptyList()
        set(value) {
            field.forEach { removeView(it) }
            field = value
            value.forEach { card ->
                card.deckView = this
                addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            selectedCard = value.firstOrNull()
        }

    var selectedCard: CardView? = null
        set(value) {
            field = value
            cards.forEach { card ->
                card.isSelectedCard = card == value
                card.visibility = if (card == value) View.VISIBLE else View.INVISIBLE
            }
            value?.bringToFront()
        }

    fun showNextCard() {
        val index = cards.indexOf(selectedCard)
        cards.getOrNull(index + 1)?.let { selectedCard = it }
    }

    fun showPreviousCard() {
        val index = cards.indexOf(selectedCard)
        if (index > 0) selectedCard = cards[index - 1]
    }

    fun dismiss() {
        dismissHandler?.invoke()
    }
}
