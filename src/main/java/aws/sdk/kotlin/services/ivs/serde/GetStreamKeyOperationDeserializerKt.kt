/*
 * Handles both outcomes of a get-stream-key reply. The error function reads the code and message
 * with the restJson1 error deserializer. It chooses a modelled exception for
 * AccessDeniedException, ValidationException or ResourceNotFoundException, attaches metadata and
 * throws it. Any other code, InternalServerException included, becomes a plain IvsException with
 * the server's message. The body function reads the success JSON, sets streamKey from the nested
 * object and skips unknown keys.
 */
@file:JvmName("GetStreamKeyOperationDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetStreamKeyResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetStreamKeyError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The rewrapped response carries the already-read payload. The per-code deserializers receive
    // this call, and the metadata is attached from this response.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes an IvsException with the parse failure as its cause
        // and no error details.
        val e = IvsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are compared exactly. An unlisted code, even InternalServerException, drops out of
    // this when and into the generic throw below.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            // Metadata is set before every throw.
            val e = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, response, errorDetails)
            throw e
        }
        "ValidationException" -> {
            val e = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, response, errorDetails)
            throw e
        }
        "ResourceNotFoundException" -> {
            val e = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, response, errorDetails)
            throw e
        }
    }

    // This is the generic fallback for unknown or null codes, and it also carries metadata.
    val ex = IvsException(errorDetails.message)
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}
internal fun deserializeGetStreamKeyOperationBody(builder: GetStreamKeyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field is of struct kind because streamKey is a nested JSON object.
    val STREAMKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex reports the end of the object with null.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested parser reads from the same deserializer, so the reader moves past the
                // whole streamKey object. Any other key is skipped, so extra fields do not stop
                // parsing.
                STREAMKEY_DESCRIPTOR.index -> builder.streamKey = deserializeStreamKeyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
