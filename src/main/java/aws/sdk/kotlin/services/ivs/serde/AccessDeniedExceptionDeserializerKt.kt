/*
 * Reads the JSON body of an access-denied error and stores its exceptionMessage on a builder that
 * the caller owns and builds later.
 */
@file:JvmName("AccessDeniedExceptionDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AccessDeniedException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val EXCEPTIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCEPTIONMESSAGE_DESCRIPTOR)
    }

    // Loops over the object's keys. exceptionMessage is read as a string, and any other key is
    // passed over with skipValue, so unknown fields do not stop parsing. A null index ends the
    // loop when no keys remain.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONMESSAGE_DESCRIPTOR.index -> builder.exceptionMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
