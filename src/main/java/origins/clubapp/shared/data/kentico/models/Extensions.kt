/*
 * Null-safe accessors over Kentico value models that read the first list element or the string
 * value, falling back to false, null or an empty string.
 */
package origins.clubapp.shared.data.kentico.models

val KenticoValueModel<List<KenticoCodenameModel>>?.firstBoolean: Boolean
    get() {
        // Only the exact lowercase codename "true" gives true, so "True" or an empty list gives
        // false.
        return this?.value?.firstOrNull()?.codename == "true"
    }

val KenticoValueModel<List<KenticoCodenameModel>>?.firstString: String?
    get() {
        return this?.value?.firstOrNull()?.codename
    }

val KenticoValueModel<String>?.valueOrEmpty: String
    get() {
        return this?.value.orEmpty()
    }

val KenticoValueModel<List<KenticoImageModel>>?.firstUrl: String?
    get() {
        return this?.value?.firstOrNull()?.url
    }
