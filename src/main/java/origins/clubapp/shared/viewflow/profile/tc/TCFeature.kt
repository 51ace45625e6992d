package origins.clubapp.shared.viewflow.profile.tc

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.profile.ProfileTC

/**
 * The terms and conditions the config carries; nothing to do but show them. Empty when the config
 * has none.
 */
class TCFeature : Feature<ProfileTC, Unit, Unit>() {
    override fun reduce(state: ProfileTC, input: Unit): Next2<ProfileTC, Unit> = next(state)

    override fun produceEvent(state: ProfileTC, input: Unit): Unit? = null

    override fun initialInputs(state: ProfileTC): List<Unit> = emptyList()

    companion object {
        fun buildInitialState(configEntity: ConfigEntity): ProfileTC = configEntity.profileTermsAndConditions ?: ProfileTC(title = "", content = "")
    }
}
