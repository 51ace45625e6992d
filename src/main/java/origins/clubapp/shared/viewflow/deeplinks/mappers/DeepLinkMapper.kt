package origins.clubapp.shared.viewflow.deeplinks.mappers

import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity

/**
 * Reads the screen a link names from its path: `asse://standings`, `https://<host>/schedule`,
 * `asse://results`, `asse://team`, `asse://player/<id>`, `asse://auth?...` (the web sign-in's
 * return). For an http(s) link the host is skipped; any other scheme's host is the first name.
 */
class DeepLinkMapper {
    fun mapFrom(url: String): DeepLinkEntity? {
        val scheme = url.substringBefore("://", missingDelimiterValue = "")
        val segments = url.substringAfter("://")
            .substringBefore('?')
            .substringBefore('#')
            .split('/')
            .filter { it.isNotEmpty() }
            .let { if (scheme == "http" || scheme == "https") it.drop(1) else it }
        return when (segments.firstOrNull()?.lowercase()) {
            STANDINGS -> DeepLinkEntity.Standings
            SCHEDULE -> DeepLinkEntity.Schedule
            RESULTS -> DeepLinkEntity.Results
            TEAM -> DeepLinkEntity.Team
            PLAYER -> segments.getOrNull(1)?.let { DeepLinkEntity.PlayerDetails(it) } ?: DeepLinkEntity.Team
            AUTH -> DeepLinkEntity.Auth(url)
            else -> null
        }
    }

    private companion object {
        const val STANDINGS = "standings"
        const val SCHEDULE = "schedule"
        const val RESULTS = "results"
        const val TEAM = "team"
        const val PLAYER = "player"
        const val AUTH = "auth"
    }
}
