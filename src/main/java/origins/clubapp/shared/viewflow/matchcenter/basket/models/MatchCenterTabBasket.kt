package origins.clubapp.shared.viewflow.matchcenter.basket.models

/**
 * Declaration order fixes each tab's ordinal, its tab id.
 */
enum class MatchCenterTabBasket { PLAY_BY_PLAY, BOX_SCORE, SHORT_CHART, STATS }
