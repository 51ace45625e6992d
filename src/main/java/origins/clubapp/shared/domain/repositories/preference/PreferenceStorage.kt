/*
 * Keeps single string and boolean values under string keys; putString accepts null, and getBoolean
 * takes a fallback value.
 */
package origins.clubapp.shared.domain.repositories.preference

/**
 * Plain key-value storage kept across launches.
 */
interface PreferenceStorage {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
    fun getBoolean(key: String, default: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
}
