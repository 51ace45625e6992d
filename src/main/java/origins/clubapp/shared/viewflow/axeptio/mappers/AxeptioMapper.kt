package origins.clubapp.shared.viewflow.axeptio.mappers

/**
 * The consent project of the app and, per language, its cookie set (the SDK's "version").
 */
class AxeptioMapper {
    fun clientId(lang: String): String = CLIENT_ID

    fun version(lang: String): String = "$VERSION_PREFIX$lang"

    private companion object {
        const val CLIENT_ID = "club-app"
        const val VERSION_PREFIX = "club-app-"
    }
}
