/*
 * Handles a GetStreamSession HTTP response. A failed call is turned into a thrown exception: the
 * body is read once, the call is rebuilt around those bytes, the restJson1 error code is parsed,
 * and the rebuilt call goes to a per-code exception deserializer. A JSON success body fills a
 * GetStreamSessionResponse builder, keeping only streamSession.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetStreamSessionResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private suspend fun throwGetStreamSessionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the response and call are rebuilt around the saved
    // bytes so the per-code deserializers can read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still throws, with the parse failure kept as the
        // cause and metadata attached with no error details.
        val e = IvsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Codes are compared as exact strings, and any other code yields a plain IvsException carrying
    // the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IvsException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

private fun deserializeGetStreamSessionOperationBody(builder: GetStreamSessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STREAMSESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamSession"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMSESSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, unknown keys are skipped,
            // and a repeated streamSession key overwrites the earlier value.
            when (findNextFieldIndex()) {
                STREAMSESSION_DESCRIPTOR.index -> builder.streamSession = deserializeStreamSessionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
