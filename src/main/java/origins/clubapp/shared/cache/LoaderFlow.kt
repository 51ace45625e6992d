package origins.clubapp.shared.cache

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.LoaderResult
import com.galvimex.cache.core.MergeArguments
import com.galvimex.cache.core.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * With [useCache] the stored copy comes first, then the network result; without, the network only.
 */
fun <R> Loader<suspend () -> R>.toFlow(useCache: Boolean): Flow<LoaderResult<R>> =
    toFlow(if (useCache) MergeArguments.CACHE_AND_API else MergeArguments.API)
