/*
 * Abstract card base whose subclasses must expose a nullable deck view reference and a read-write
 * selected-card flag.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.util.AttributeSet

abstract class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.cardview.widget.CardView(context, attrs, defStyleAttr) {

    abstract var deckView: DeckView?

    abstract var isSelectedCard: Boolean

}
