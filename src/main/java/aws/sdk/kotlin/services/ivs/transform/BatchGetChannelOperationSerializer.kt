package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * HTTP Serializer for BatchGetChannel
 */
public class BatchGetChannelOperationSerializer : HttpSerialize<BatchGetChannelRequest> {

    override suspend fun serialize(context: ExecutionContext, input: BatchGetChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/BatchGetChannel"
        }
        // The body is always set from the serialized bytes, even when arns is null.
        val payloadBytes = serializeBatchGetChannelOperationBody(context, input)
        builder.body = ByteArrayContent(payloadBytes)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
