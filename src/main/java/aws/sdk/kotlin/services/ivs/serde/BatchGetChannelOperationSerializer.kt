/*
 * Builds the HTTP request for BatchGetChannel. It sends a POST to the fixed path
 * "/BatchGetChannel" and gets the JSON body from serializeBatchGetChannelOperationBody.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * HTTP Serializer for BatchGetChannel
 */
public class BatchGetChannelOperationSerializer : HttpSerializer.NonStreaming<BatchGetChannelRequest> {

    /**
     * The request carries no query or header fields from the input. All input data travels in the
     * JSON body.
     */
    override fun serialize(context: ExecutionContext, input: BatchGetChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/BatchGetChannel"
        }
        val payloadBytes = serializeBatchGetChannelOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBytes)
        // Content-Type is added only for a non-Empty body. setMissing keeps any Content-Type
        // already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
