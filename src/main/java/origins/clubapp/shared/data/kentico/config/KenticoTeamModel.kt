/*
 * Maps one team entry decoded from Kentico JSON, exposing its squad_opta_id value as an optional
 * wrapped string.
 */
package origins.clubapp.shared.data.kentico.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * The null default makes the squad_opta_id key optional when decoding.
 */
@Serializable
class KenticoTeamModel {
    /**
     * Opta ID.
     */
    @SerialName("squad_opta_id")
    val optaId: KenticoValueModel<String>? = null
}
