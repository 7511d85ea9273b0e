/*
 * Builds the JSON request body for a batch channel lookup. A descriptor for the single "arns" list
 * field is declared, then the serializer writes the request's ARN strings as a JSON array under
 * that key and returns the encoded bytes.
 */
package aws.sdk.kotlin.services.ivs.serde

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
    // The descriptors are local, so they are rebuilt on every call. The serial name given here is
    // the exact JSON key written to the body.
    val ARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arns"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(ARNS_DESCRIPTOR) {
            for (el0 in input.arns) {
                serializeString(el0)
            }
        }
    }
    return serializer.toByteArray()
}
