/*
 * Encodes a DeleteAdConfigurationRequest as a JSON object and returns the bytes. The object has at
 * most one member, "arn".
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeleteAdConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteAdConfigurationOperationBody(context: ExecutionContext, input: DeleteAdConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // The descriptors are rebuilt on each call. The serial name "arn" becomes the JSON key,
        // and SerialKind.String writes the value as a JSON string.
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(ARN_DESCRIPTOR)
            }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // The key is written only when arn is non-null, so a request without an arn encodes to
            // an object with no members.
            input.arn?.let { field(ARN_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
