/*
 * Turns a GetStreamSession HTTP response into either a thrown IvsException subtype or a filled
 * response builder. On failure, the body is parsed for a restJson1 error code. That code picks a
 * specific error deserializer, and service error metadata is attached to the resulting exception
 * before it is thrown. On success, the JSON body is walked key by key, and only the streamSession
 * object is read.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetStreamSessionResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetStreamSessionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back on the response and carried in wrappedCall, so each per-code
    // deserializer and the metadata step below can read the same body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body is not a parsable error document, a generic IvsException wraps the parse
        // failure as its cause. Metadata comes from the response alone, with no error details.
        val parseException = IvsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    // Any code not listed here falls to a plain IvsException built from the parsed message alone.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IvsException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetStreamSessionOperationBody(builder: GetStreamSessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val STREAMSESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamSession"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMSESSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop.
            // Unknown keys are skipped, so extra keys in the body do not cause a failure.
            when (findNextFieldIndex()) {
                STREAMSESSION_DESCRIPTOR.index -> builder.streamSession = deserializeStreamSessionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
