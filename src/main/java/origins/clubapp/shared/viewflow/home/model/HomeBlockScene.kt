package origins.clubapp.shared.viewflow.home.model

/**
 * The loading scene of one home block. REFRESHING keeps the block's content while it reloads.
 */
enum class HomeBlockScene {
    LOADING,
    REFRESHING,
    DATA,
    EMPTY,
    ERROR,
}

fun HomeBlockScene.hasContent(): Boolean = this == HomeBlockScene.DATA || this == HomeBlockScene.REFRESHING
