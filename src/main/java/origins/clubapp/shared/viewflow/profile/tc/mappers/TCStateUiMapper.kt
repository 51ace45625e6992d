/*
 * Turns the terms into screen state; blank content, such as the empty default TCFeature builds,
 * gives Scene.EMPTY instead of DATA.
 */
package origins.clubapp.shared.viewflow.profile.tc.mappers

import origins.clubapp.shared.domain.models.profile.ProfileTC
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.tc.TCUiState

class TCStateUiMapper {
    fun mapFrom(state: ProfileTC): TCUiState = TCUiState(
        scene = if (state.content.isBlank()) Scene.EMPTY else Scene.DATA,
        title = state.title,
        content = state.content,
    )
}
