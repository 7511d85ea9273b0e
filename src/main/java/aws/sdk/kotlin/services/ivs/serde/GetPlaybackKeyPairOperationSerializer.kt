/*
 * Builds the HTTP request for the playback key pair call: a POST to a fixed path whose body is the
 * JSON bytes from serializeGetPlaybackKeyPairOperationBody.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlaybackKeyPairOperationSerializer : HttpSerializer.NonStreaming<GetPlaybackKeyPairRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlaybackKeyPairRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/GetPlaybackKeyPair"
        builder.body = serializeGetPlaybackKeyPairOperationBody(context, input).let { HttpBody.fromBytes(it) }
        // Content-Type is set only for a non-empty body, and setMissing keeps any Content-Type
        // header that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
