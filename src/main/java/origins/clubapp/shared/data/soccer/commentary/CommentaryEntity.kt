package origins.clubapp.shared.data.soccer.commentary

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity

/**
 * One commentary line with the side it concerns (null: the whole match).
 */
data class CommentaryEntity(
    val event: SoccerEventCommentEntity,
    val position: PositionType?,
)
