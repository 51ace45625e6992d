package origins.clubapp.shared.data.profile.provider

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader

/**
 * A call the provider does not offer: loading it fails.
 */
internal fun <T> unsupported(what: String): Loader<suspend () -> T> =
    suspendLoader { throw UnsupportedOperationException(what) }
