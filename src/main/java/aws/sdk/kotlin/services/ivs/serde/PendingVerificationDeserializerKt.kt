/*
 * Reads the JSON error body into an existing PendingVerification builder. Only exceptionMessage is
 * recognised, and every other key is consumed and ignored.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PendingVerification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePendingVerificationError(builder: PendingVerification.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXCEPTIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCEPTIONMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        // findNextFieldIndex gives the matching descriptor's index for a known key, or null at the
        // end of the object. Any other key is skipped with skipValue, so
        // {"exceptionMessage":"x","code":1} sets the message to "x" and drops code.
        while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONMESSAGE_DESCRIPTOR.index -> builder.exceptionMessage = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
