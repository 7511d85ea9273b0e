/*
 * Handles both outcomes of a get-recording-configuration reply. The error function reads the error
 * code and message with the restJson1 error deserializer and picks a modelled exception by exact
 * code. It attaches response metadata to that exception and throws it, and any code not listed
 * becomes a plain IvsException. The body function walks the success JSON, fills
 * recordingConfiguration and skips every other key. The operation deserializer calls the error
 * path only for non-success statuses.
 */
@file:JvmName("GetRecordingConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationResponse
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

internal fun throwGetRecordingConfigurationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Rebuilds the response around the payload bytes already read, and wrappedCall carries it, so
    // the per-code deserializers get a call whose response matches those bytes.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure is kept as the cause, and
        // the metadata is set with null details because none were read.
        val e = IvsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The match is an exact string comparison. For example, "ThrottlingException" is not listed,
    // so it falls through to the generic IvsException below with the server's message.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            // Metadata is attached before the throw so callers can read the response and error
            // details.
            val e = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, response, errorDetails)
            throw e
        }
        "InternalServerException" -> {
            val e = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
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

    // This is the fallback for every unrecognised or null code, so an error status always ends in
    // a throw.
    val ex = IvsException(errorDetails.message)
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}
internal fun deserializeGetRecordingConfigurationOperationBody(builder: GetRecordingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field has struct kind because its value is a nested JSON object, not a scalar.
    val RECORDINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("recordingConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECORDINGCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, and that is the only way out
        // of this loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested parser shares this deserializer, so it consumes the whole inner
                // object and leaves the reader at the next key.
                RECORDINGCONFIGURATION_DESCRIPTOR.index -> builder.recordingConfiguration = deserializeRecordingConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
