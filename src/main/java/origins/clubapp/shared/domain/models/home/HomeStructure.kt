/*
 * Groups the five configured home sequences, each a typed wrapper around a list of blocks, plus
 * the isByDateEnabled flag. All defaults are empty, so a config not loaded yet yields empty
 * sequences.
 */
package origins.clubapp.shared.domain.models.home

/**
 * The home sequences the config gives, one per situation of the season.
 */
data class HomeStructureEntity(
    val manual: HomeStructure.Manual = HomeStructure.Manual(emptyList()),
    val offSeason: HomeStructure.OffSeason = HomeStructure.OffSeason(emptyList()),
    val noMatchDay: HomeStructure.NoMatchDay = HomeStructure.NoMatchDay(emptyList()),
    val matchDay: HomeStructure.MatchDay = HomeStructure.MatchDay(emptyList()),
    val postMatchDay: HomeStructure.PostMatchDay = HomeStructure.PostMatchDay(emptyList()),
    val isByDateEnabled: Boolean = false,
)

/**
 * Sealed so the sequence kind is part of the type. Each kind only wraps its block list, and
 * equality compares both kind and items.
 */
sealed class HomeStructure {
    abstract val items: List<HomeItemInfo>

    data class Manual(override val items: List<HomeItemInfo>) : HomeStructure()
    data class OffSeason(override val items: List<HomeItemInfo>) : HomeStructure()
    data class NoMatchDay(override val items: List<HomeItemInfo>) : HomeStructure()
    data class MatchDay(override val items: List<HomeItemInfo>) : HomeStructure()
    data class PostMatchDay(override val items: List<HomeItemInfo>) : HomeStructure()
}
