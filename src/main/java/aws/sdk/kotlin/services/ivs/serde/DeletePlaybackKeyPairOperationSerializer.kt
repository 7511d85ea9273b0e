/*
 * Builds the HTTP request for DeletePlaybackKeyPair: a POST to the fixed path
 * /DeletePlaybackKeyPair. The JSON body comes from serializeDeletePlaybackKeyPairOperationBody.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeletePlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeletePlaybackKeyPairOperationSerializer : HttpSerializer.NonStreaming<DeletePlaybackKeyPairRequest> {

    override fun serialize(
        context: ExecutionContext,
        input: DeletePlaybackKeyPairRequest,
    ): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                // The path is a constant written as already encoded, and no request field is
                // placed into the URL.
                path.encoded = "/DeletePlaybackKeyPair"
            }

            val payload = serializeDeletePlaybackKeyPairOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // The header is added only when the body is non-empty. setMissing leaves any
            // Content-Type that was set earlier in place.
            if (body !is HttpBody.Empty) {
               headers.setMissing("Content-Type", "application/json")
            }
        }
}
