package origins.clubapp.shared.viewflow.matchcenter.soccer.mapper

import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.plus
import com.dornemex.resources.entity.toStringKMM
import origins.clubapp.shared.StringResourceProvider

/**
 * A scorer's name with "(OG)" or "(P)" after it for an own goal or a penalty.
 */
class ScorerNameMapper(
    private val stringResProvider: StringResourceProvider,
) {
    fun mapFrom(name: String, isOwn: Boolean, isPenalty: Boolean): StringKMM = when {
        isOwn -> "$name ".toStringKMM() + stringResProvider.getMatchcenterOwnGoal()
        isPenalty -> "$name ".toStringKMM() + stringResProvider.getMatchcenterPenaltyGoal()
        else -> name.toStringKMM()
    }
}
