/*
 * Builds the HTTP request for a stream-key batch lookup: a POST to the fixed path
 * /BatchGetStreamKey. Its body is the JSON produced by serializeBatchGetStreamKeyOperationBody,
 * and it is marked as JSON when non-empty.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchGetStreamKeyOperationSerializer : HttpSerializer.NonStreaming<BatchGetStreamKeyRequest> {

    override fun serialize(context: ExecutionContext, input: BatchGetStreamKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/BatchGetStreamKey"
        }

        // The whole body is encoded into a byte array in memory before it is wrapped, so the
        // request body is not streamed.
        val payload = serializeBatchGetStreamKeyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is only considered when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
