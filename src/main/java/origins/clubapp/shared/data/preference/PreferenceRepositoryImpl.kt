/*
 * Keeps the app's small settings and the signed-in session in a key-value PreferenceStorage: flags
 * and strings go straight to storage, the dialog time as a decimal string, and token and profile
 * objects as JSON through the read and write helpers. The gallery order is the one value also held
 * in memory: it is read from storage once at construction into a MutableStateFlow, and
 * setGalleryOrder writes storage before updating the flow, so getGalleryOrder and
 * getGalleryOrderFlow answer from memory and collectors see each change.
 */
package origins.clubapp.shared.data.preference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceStorage
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType

/**
 * Objects are kept as JSON; a value that no longer decodes reads as absent.
 */
class PreferenceRepositoryImpl(
    private val preferenceStorage: PreferenceStorage,
    private val json: Json
) : PreferenceRepository {

    /**
     * Built during construction, after preferenceStorage is set, so it starts with the stored
     * order; only setGalleryOrder changes it afterwards, so storage written by anything else is
     * not seen here.
     */
    private val galleryOrder = MutableStateFlow(readGalleryOrder())

    override fun getCurrentLocale(): String? = preferenceStorage.getString(KEY_LOCALE)

    override fun setCurrentLocale(locale: String?) = preferenceStorage.putString(KEY_LOCALE, locale)

    override fun isNotificationDialogShown(): Boolean = preferenceStorage.getBoolean(KEY_NOTIFICATION_DIALOG, false)

    override fun setNotificationDialogShown(shown: Boolean) = preferenceStorage.putBoolean(KEY_NOTIFICATION_DIALOG, shown)

    override fun isSettingsNightModeToggle(): Boolean = preferenceStorage.getBoolean(KEY_NIGHT_MODE, false)

    override fun setSettingsNightModeToggle(isNightMode: Boolean) = preferenceStorage.putBoolean(KEY_NIGHT_MODE, isNightMode)

    /**
     * A missing key or text that is not a whole number, such as "12a", reads as 0L.
     */
    override fun getSelnemexDialogShownTime(): Long = preferenceStorage.getString(KEY_SELNEMEX_SHOWN)?.toLongOrNull() ?: 0L

    override fun setSelnemexDialogShownTime(time: Long) = preferenceStorage.putString(KEY_SELNEMEX_SHOWN, time.toString())

    /**
     * Each topic gets its own key, "topic_" plus the enum name; a topic never saved reads as
     * subscribed because the default is true.
     */
    override fun getTopicSubscription(topic: NotificationTopicType): Boolean =
        preferenceStorage.getBoolean(KEY_TOPIC + topic.name, true)

    override fun saveTopicSubscription(topic: NotificationTopicType, subscribed: Boolean) =
        preferenceStorage.putBoolean(KEY_TOPIC + topic.name, subscribed)

    override fun getGalleryOrder(): GalleryContentOrder = galleryOrder.value

    override fun setGalleryOrder(order: GalleryContentOrder) {
        // Storage is written before the flow, so a collector reacting to the new value finds it
        // already persisted.
        preferenceStorage.putString(KEY_GALLERY_ORDER, order.name)
        galleryOrder.value = order
    }

    override fun getGalleryOrderFlow(): Flow<GalleryContentOrder> = galleryOrder

    /**
     * True only when a token is stored and still decodes, since read turns both a missing key and
     * bad JSON into null.
     */
    override fun isLoggedIn(): Boolean = getProfileTokenData() != null

    override fun getProfileTokenData(): TokenData? = read(KEY_TOKEN_DATA, TokenData.serializer())

    override fun setProfileTokenData(tokenData: TokenData?) = write(KEY_TOKEN_DATA, TokenData.serializer(), tokenData)

    /**
     * Answers with the same stored profile token; no key of its own is kept for it.
     */
    override fun getQualifioTokenData(): TokenData? = getProfileTokenData()

    override fun getProfileData(): ProfileData? = read(KEY_PROFILE_DATA, ProfileData.serializer())

    override fun setProfileData(profileData: ProfileData?) = write(KEY_PROFILE_DATA, ProfileData.serializer(), profileData)

    override fun getProfileAvatarUrl(): String? = preferenceStorage.getString(KEY_AVATAR_URL)

    override fun setProfileAvatarUrl(avatarUrl: String?) = preferenceStorage.putString(KEY_AVATAR_URL, avatarUrl)

    override fun getCfMontrealCookieJwtToken(): String? = preferenceStorage.getString(KEY_CF_MONTREAL_JWT)

    override fun setCfMontrealCookieJwtToken(token: String?) = preferenceStorage.putString(KEY_CF_MONTREAL_JWT, token)

    /**
     * Matches the stored text against each entry name; a missing key or a name no longer in the
     * enum falls back to the first entry, so this never returns null.
     */
    private fun readGalleryOrder(): GalleryContentOrder =
        GalleryContentOrder.entries.firstOrNull { it.name == preferenceStorage.getString(KEY_GALLERY_ORDER) }
            ?: GalleryContentOrder.entries.first()

    /**
     * Null when the key is missing; any exception from decoding, such as one from a changed field
     * shape, is caught by runCatching and also gives null.
     */
    private fun <T> read(key: String, serializer: KSerializer<T>): T? =
        preferenceStorage.getString(key)?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() }

    /**
     * A null value is handed to putString as a null string, the same path the plain nullable
     * setters use; otherwise the object is encoded with the given serializer.
     */
    private fun <T> write(key: String, serializer: KSerializer<T>, value: T?) =
        preferenceStorage.putString(key, value?.let { json.encodeToString(serializer, it) })

    /**
     * These key names are the stored format: renaming one leaves values saved under the old name
     * unread.
     */
    companion object {
        private const val KEY_LOCALE = "current_locale"
        private const val KEY_NOTIFICATION_DIALOG = "notification_dialog_shown"
        private const val KEY_NIGHT_MODE = "settings_night_mode"
        private const val KEY_SELNEMEX_SHOWN = "selnemex_dialog_shown_time"
        private const val KEY_TOPIC = "topic_"
        private const val KEY_GALLERY_ORDER = "gallery_order"
        private const val KEY_TOKEN_DATA = "profile_token_data"
        private const val KEY_PROFILE_DATA = "profile_data"
        private const val KEY_AVATAR_URL = "profile_avatar_url"
        private const val KEY_CF_MONTREAL_JWT = "cf_montreal_cookie_jwt"
    }
}
