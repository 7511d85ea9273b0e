/*
 * Writes the BatchGetChannel request body as a JSON object whose only field is "arns", a list of
 * strings. The serializer operation passes the returned bytes straight into the HTTP body.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchGetChannelOperationBody(context: ExecutionContext, input: BatchGetChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARNS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When arns is null the field is left out entirely, giving "{}". An empty list instead
        // writes "arns" as an empty array.
        input.arns?.let { it ->
            listField(ARNS_DESCRIPTOR) {
                it.forEach { el0 ->
                    serializeString(el0)
                }
            }
        }
    }
    // The bytes are only produced after serializeStruct has closed the object.
    return serializer.toByteArray()
}
