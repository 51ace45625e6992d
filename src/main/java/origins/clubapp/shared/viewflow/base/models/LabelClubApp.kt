/*
 * A displayable label: optional text, optional style and a visibility flag. It is Serializable.
 */
package origins.clubapp.shared.viewflow.base.models

import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.TextStyleKMM
import com.dornemex.resources.entity.toStringKMM
import java.io.Serializable

/**
 * A text with its style, as TextView.setLabel shows it.
 */
data class LabelClubApp(
    val text: StringKMM? = null,
    val style: TextStyleKMM? = null,
    val isVisible: Boolean = true,
) : Serializable {
    /**
     * A plain string is wrapped as StringKMM; a null string stays null, so the label has no text.
     */
    constructor(text: String?, style: TextStyleKMM? = null, isVisible: Boolean = true) :
        this(text?.toStringKMM(), style, isVisible)
}
