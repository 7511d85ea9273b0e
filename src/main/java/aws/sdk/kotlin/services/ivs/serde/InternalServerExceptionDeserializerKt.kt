/*
 * Reads the JSON error body of an InternalServerException and stores its exceptionMessage member
 * in the builder it is given; the builder's other fields keep whatever values they already had.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.InternalServerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray): Unit {
    val payloadDeserializer = JsonDeserializer(payload)
    val ExceptionMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))
    val objDescriptor_0 = SdkObjectDescriptor.build {
        field(ExceptionMessageDescriptor)
    }
    payloadDeserializer.deserializeStruct(objDescriptor_0) {
        deserializeStructure@while(true) {
            // Members may come in any order; unknown members are skipped so that extra fields do
            // not stop parsing, and a null index marks the end of the object.
            when (findNextFieldIndex()) {
                ExceptionMessageDescriptor.index -> builder.exceptionMessage = deserializeString()
                null -> break@deserializeStructure 
                else -> skipValue()
            }
        }
    }
}
