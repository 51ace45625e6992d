package origins.clubapp.shared.viewflow.deeplinks.models

/**
 * A screen a link opens. Auth carries the whole link: it is the web sign-in's return address.
 */
sealed class DeepLinkEntity {
    data object Standings : DeepLinkEntity()
    data object Schedule : DeepLinkEntity()
    data object Results : DeepLinkEntity()
    data object Team : DeepLinkEntity()
    data class PlayerDetails(val playerId: String) : DeepLinkEntity()
    data class Auth(val url: String) : DeepLinkEntity()
}
