package origins.clubapp.shared.viewflow.profile.utils

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.uniqueCmd
import com.galvimex.cache.core.Loader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow

/**
 * Loads from the network and sends back the input made of the result, or of the failure.
 */
internal fun <T, Input> loadCmd(
    loader: Loader<suspend () -> T>,
    onError: (Throwable) -> Input,
    onSuccess: (T) -> Input,
): GabaCmd<Input> = uniqueCmd { dispatcher ->
    launch {
        loader.toFlow(false)
            .map { onSuccess(it.data) }
            .catch { emit(onError(it)) }
            .collect { dispatcher(it) }
    }
}
