/*
 * Starts the push service once and forwards each topic subscription to it. The service calls run
 * in coroutines launched through uniqueCmd.
 */
package origins.clubapp.shared.viewflow.notifications

import com.dornemex.kmm.gaba.base.cmd.uniqueCmd
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.launch
import origins.clubapp.shared.di.notifications.service.NotificationsServiceType

/**
 * Drives the push service chosen for the app: started once at launch, then each settings toggle
 * subscribes or unsubscribes its topic.
 */
class NotificationsFeature(
    private val type: NotificationsServiceType,
) : Feature<NotificationsState, Unit, NotificationsInput>() {

    override fun initialInputs(state: NotificationsState): List<NotificationsInput> = emptyList()

    override fun produceEvent(state: NotificationsState, input: NotificationsInput): Unit? = null

    /**
     * isStarted is set in the same step that launches the start, so a second StartMessaging
     * launches nothing, even before initialisation finishes. initialize runs before resubscribe
     * within one coroutine.
     */
    override fun reduce(state: NotificationsState, input: NotificationsInput): Next2<NotificationsState, NotificationsInput> =
        when (input) {
            is NotificationsInput.Ui.StartMessaging -> if (state.isStarted) next(state) else next(
                state.copy(isStarted = true),
                uniqueCmd { launch { type.initialize(); type.resubscribe() } }
            )
            is NotificationsInput.Internal.HandleSubscription -> next(
                state,
                uniqueCmd { launch { type.subscribe(input.type, input.isON) } }
            )
        }

    companion object {
        /**
         * The service is not started until the first StartMessaging arrives.
         */
        val initialState = NotificationsState(isStarted = false)
    }
}
