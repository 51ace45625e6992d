/*
 * Pulls profile and token fields out of a SOAP XML response string by plain text search and builds
 * the SOAP request that asks for a supporter by PAN. The raw response is passed to the
 * constructor, and every field in getTokenData and getProfileData comes from getEntry scanning
 * that same string. The companion fills the request template by swapping the two placeholders for
 * a client id and a PAN.
 */
package origins.clubapp.shared.data.profile.provider.asse.mapper

import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileInfoFields
import origins.clubapp.shared.domain.models.profile.TokenData

class DataMapper(private val data: String) {
    fun getTokenData(token: String, refreshToken: String): TokenData {
        return TokenData(
            getEntry("pan"),
            getEntry("email"),
            token,
            refreshToken,
            false,
            getEntry("prenom"),
            getEntry("nom"),
        )
    }

    fun getProfileData(): ProfileData {
        // The email entry fills both the first and fourth positional arguments.
        return ProfileData(
            getEntry("email"),
            getEntry("prenom"),
            getEntry("nom"),
            getEntry("email"),
            isEmailVerified = null,
            dateOfBirth = getEntry("date_naissance"),
            phone = getEntry("tel_mobile"),
            info = mapOf(
                ProfileInfoFields.PAN to getEntry("pan"),
                ProfileInfoFields.LOYALTY to getEntry("id_offre_fidelite"),
                ProfileInfoFields.SUBSCRIBER to getEntry("num_abonne"),
            )
        )
    }

    // Reads a SOAP element value typed as xsd:string, falling back to xsd:int
    private fun getEntry(name: String): String {
        // Only the first opening tag is used, and a missing opening tag gives "". For example,
        // given <nom xsi:type="xsd:string">Dupont</nom>, getEntry("nom") returns "Dupont". An
        // absent or empty string value falls back to the xsd:int form, and if that is also missing
        // the result is "".
        return data.substringAfter("<$name xsi:type=\"xsd:string\">", "")
            .substringBefore("</$name>")
            .ifEmpty {
                data.substringAfter("<$name xsi:type=\"xsd:int\">", "")
                    .substringBefore("</$name>")
            }
    }

    companion object {
        private const val CLIENT_PLACEHOLDER = "%CLIENT_PLACEHOLDER%"
        private const val PAN_PLACEHOLDER = "%PAN_PLACEHOLDER%"

        private const val REQUEST_DATA = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><GetDetailSupporterByPAN2><id_prestataire>$CLIENT_PLACEHOLDER</id_prestataire><num_fidelite>$PAN_PLACEHOLDER</num_fidelite></GetDetailSupporterByPAN2></soap:Body></soap:Envelope>"

        fun getEmptyTokenData(): TokenData {
            return TokenData(null, "", "", "")
        }

        fun getRequest(
            clientId: String,
            pan: String,
        ): String {
            // String.replace swaps every occurrence of each placeholder, and the values are
            // inserted as given.
            return REQUEST_DATA
                .replace(CLIENT_PLACEHOLDER, clientId)
                .replace(PAN_PLACEHOLDER, pan)
        }
    }
}
