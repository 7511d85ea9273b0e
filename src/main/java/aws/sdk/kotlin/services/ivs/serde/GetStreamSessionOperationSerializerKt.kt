/*
 * Encodes a GetStreamSession request as a JSON object holding channelArn and, when present,
 * streamId.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetStreamSessionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on each call and map each request property to its JSON key. The
 * object descriptor lists every field the struct may carry.
 */
internal fun serializeGetStreamSessionOperationBody(context: ExecutionContext, input: GetStreamSessionRequest): ByteArray {
    val serializer = JsonSerializer()

    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelArn"))
    val STREAMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(STREAMID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // channelArn is written unconditionally, while a null streamId is left out of the object
        // entirely rather than written as null.
        field(CHANNELARN_DESCRIPTOR, input.channelArn)
        input.streamId?.let { field(STREAMID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
