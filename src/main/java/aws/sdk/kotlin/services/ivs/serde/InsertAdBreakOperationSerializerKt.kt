/*
 * Writes the InsertAdBreak request as a JSON object with at most two members, channelArn and
 * durationSeconds, and returns the encoded bytes for the operation serializer to wrap in the
 * request body.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.InsertAdBreakRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("UNUSED_PARAMETER")
internal fun serializeInsertAdBreakOperationBody(context: ExecutionContext, input: InsertAdBreakRequest): ByteArray {
    val serializer = JsonSerializer()
    val ChannelArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelArn"))
    val DurationSecondsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("durationSeconds"))
    val objDescriptor_1 = SdkObjectDescriptor.build {
        field(ChannelArnDescriptor)
        field(DurationSecondsDescriptor)
    }
    serializer.serializeStruct(objDescriptor_1) {
        // Null members are left out rather than written as JSON null; for example, a request with
        // channelArn null and durationSeconds 30 yields an object holding only durationSeconds.
        input.channelArn?.let { field(ChannelArnDescriptor, it) }
        input.durationSeconds?.let { field(DurationSecondsDescriptor, it) }
    }
    return serializer.toByteArray()
}
