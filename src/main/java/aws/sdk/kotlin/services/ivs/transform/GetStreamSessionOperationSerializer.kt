/*
 * Builds the HTTP request for GetStreamSession: a POST to a fixed path whose JSON body carries the
 * request's channelArn and streamId, each only when it is set.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetStreamSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetStreamSessionOperationSerializer : HttpSerialize<GetStreamSessionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetStreamSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path has no parameters, so both inputs travel only in the body.
            path = "/GetStreamSession"
        }
        val payload = serializeGetStreamSessionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body set just above is a ByteArrayContent, so this check passes, and setMissing adds
        // the JSON content type only when no Content-Type is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeGetStreamSessionOperationBody(context: ExecutionContext, input: GetStreamSessionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelArn"))
    val STREAMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(STREAMID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as JSON null, so with both fields null the
        // object is written with no members.
        input.channelArn?.let { field(CHANNELARN_DESCRIPTOR, it) }
        input.streamId?.let { field(STREAMID_DESCRIPTOR, it) }
    }
    // These serialized bytes become the request body in serialize.
    return serializer.toByteArray()
}
