package origins.clubapp.shared.di.profile.provider

import io.ktor.http.HttpMethod

/**
 * Every SportsAlliance call the API clients make, known by its method and path (after the base
 * URL's own path), with the headers it needs.
 */
enum class ApiFunction(
    private val method: HttpMethod,
    path: String,
    val authType: AuthType,
    val isNeedOriginsUrl: Boolean = false,
) {
    SIGN_IN(HttpMethod.Post, "v1/authentication/token", AuthType.BASIC),
    SIGN_IN_SOCIAL(HttpMethod.Post, "v1/authentication/socialsignin", AuthType.BASIC),
    SIGN_IN_APPLE(HttpMethod.Post, "v1/authentication/applesignin", AuthType.BASIC),
    SIGN_OUT(HttpMethod.Post, "v1/authentication/signout/{}", AuthType.BEARER),
    CONTINUE_SESSION(HttpMethod.Post, "v1/authentication/sessionsignin/{}", AuthType.BEARER),
    DESTROY_SESSIONS(HttpMethod.Post, "v1/authentication/singlesignout/{}", AuthType.BEARER),
    INSPECT_TOKEN(HttpMethod.Post, "v1/authentication/inspect", AuthType.BEARER),
    DELETE_ACCOUNT(HttpMethod.Delete, "v4/users/{}", AuthType.BEARER),
    EXISTS_ACCOUNT(HttpMethod.Get, "v1/accounts/exists/{}", AuthType.BASIC),
    EXISTS_ACCOUNT_V2(HttpMethod.Get, "v2/accounts/exists/{}", AuthType.BASIC),
    RESET_PASSWORD(HttpMethod.Put, "v2/accounts/{}/resetpassword", AuthType.BASIC, isNeedOriginsUrl = true),
    CONFIRM_RESET_PASSWORD(HttpMethod.Put, "v1/accounts/{}/Execute/PasswordReset/{}", AuthType.BASIC),
    CHANGE_PASSWORD(HttpMethod.Put, "v1/accounts/{}/changepassword", AuthType.BEARER),
    CHANGE_EMAIL(HttpMethod.Put, "v1/accounts/{}/changeemail", AuthType.BEARER),
    LINK_ACCOUNT(HttpMethod.Post, "v1/accounts/{}/linked/external/{}", AuthType.BEARER),
    GET_USER(HttpMethod.Get, "v1/users/{}", AuthType.BEARER),
    UPDATE_USER(HttpMethod.Put, "v1/users/{}", AuthType.BEARER),
    GET_USER_PROPERTIES(HttpMethod.Get, "v1/users/{}/{}", AuthType.BEARER),
    GET_PERMISSIONS(HttpMethod.Get, "v2/users/{}/permissions", AuthType.BEARER),
    UPDATE_PERMISSIONS(HttpMethod.Put, "v2/users/{}/permissions", AuthType.BEARER),
    REGISTER_FULL(HttpMethod.Post, "v1/users/full", AuthType.BASIC, isNeedOriginsUrl = true),
    REGISTER_INTERIM(HttpMethod.Post, "v1/users/intermediate", AuthType.BASIC, isNeedOriginsUrl = true),
    REGISTER_LITE(HttpMethod.Post, "v1/users/lite", AuthType.BASIC, isNeedOriginsUrl = true),
    ;

    // "{}" stands for one path segment; the path may sit under the base URL's own path.
    private val pattern = Regex("(^|/)" + path.split("{}").joinToString("[^/]+") { Regex.escape(it) } + "$")

    companion object {
        /**
         * The query is left out of the match. The fixed paths are tried first, so that "v1/users/full"
         * is not taken for a user id.
         */
        fun make(method: HttpMethod, fullPath: String): ApiFunction? {
            val path = fullPath.substringBefore('?').trimEnd('/')
            return entries.filter { it.method == method && it.pattern.containsMatchIn(path) }
                .minByOrNull { it.pattern.pattern.count { c -> c == '[' } }
        }
    }
}
