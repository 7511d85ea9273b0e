/*
 * Builds the HTTP request for CreateChannel: a POST to the fixed path /CreateChannel whose body is
 * the JSON produced by serializeCreateChannelOperationBody.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.CreateChannelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateChannelOperationSerializer : HttpSerializer.NonStreaming<CreateChannelRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/CreateChannel"
        builder.body = HttpBody.fromBytes(serializeCreateChannelOperationBody(context, input))
        // setMissing adds the JSON content type only when no Content-Type is already present, and
        // only for a non-empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
