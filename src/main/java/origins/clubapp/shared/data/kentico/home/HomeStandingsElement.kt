/*
 * Decodes the home standings element, reading the JSON key competition into the list of strings
 * held in competitions.
 */
package origins.clubapp.shared.data.kentico.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

@Serializable
class HomeStandingsElement(
    @SerialName("competition") val competitions: KenticoValueModel<List<String>>? = null,
)
