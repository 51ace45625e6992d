/*
 * Posts one SOAP request to the supporter service and wraps the XML answer in a DataMapper, from
 * which the repositories read token or profile data.
 */
package origins.clubapp.shared.data.profile.provider.asse

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import origins.clubapp.shared.data.profile.provider.asse.mapper.DataMapper

/**
 * The club's supporter service: one SOAP call that gives the supporter of a card number (PAN), for
 * the web session's token.
 */
internal class SupporterApi(
    private val url: String,
    private val clientId: String,
) {
    suspend fun getSupporter(client: HttpClient, pan: String, token: String): DataMapper {
        // The session token goes as a bearer header, and the request XML is built from the client
        // id and the card number.
        val response = client.post(url) {
            bearerAuth(token)
            header("SOAPAction", SOAP_ACTION)
            setBody(TextContent(DataMapper.getRequest(clientId, pan), ContentType.Text.Xml))
        }
        // Any non-2xx status stops here with the status in the message, so a DataMapper is only
        // made from a successful answer.
        if (!response.status.isSuccess()) throw IllegalStateException("Supporter look-up failed: ${response.status}")
        return DataMapper(response.bodyAsText())
    }

    companion object {
        private const val SOAP_ACTION = "GetDetailSupporterByPAN2"
    }
}
