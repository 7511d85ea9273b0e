/*
 * Encodes a DeletePlaybackKeyPairRequest as a JSON object with a single "arn" string member. It
 * returns the bytes used as the request body.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeletePlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeletePlaybackKeyPairOperationBody(context: ExecutionContext, input: DeletePlaybackKeyPairRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // The key name "arn" and the String kind decide how the member is written into the JSON
        // object.
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(ARN_DESCRIPTOR)
            }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // arn is handed to field directly, with no null check at this call.
            field(ARN_DESCRIPTOR, input.arn)
        }
    }
    return serializer.toByteArray()
}
