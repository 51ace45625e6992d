package origins.clubapp.shared.domain.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Ticks at once and then every [intervalMs] for as long as it is collected.
 */
fun autoRefreshFlow(intervalMs: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(intervalMs)
    }
}
