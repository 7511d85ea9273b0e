/*
 * Turns the HTTP result of an InsertAdBreak call into an InsertAdBreakResponse or a thrown
 * exception. deserialize checks the status first. A non-success status goes to
 * throwInsertAdBreakError, which never returns. A success parses any body for adBreakId through
 * deserializeInsertAdBreakOperationBody. On error, the body is parsed as a restJson1 error to get
 * a code, the code selects a specific exception deserializer or an IvsException fallback, and
 * metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.InsertAdBreakResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InsertAdBreakOperationDeserializer : HttpDeserializer.NonStreaming<InsertAdBreakResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InsertAdBreakResponse {
        if (!call.response.status.isSuccess()) throwInsertAdBreakError(context, call, payload)
        val builder = InsertAdBreakResponse.Builder()
        // A null payload skips body parsing, so adBreakId is left unset when correctErrors runs.
        if (payload != null) deserializeInsertAdBreakOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwInsertAdBreakError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call is copied with it, so each error
    // deserializer and the metadata step receive a call that carries the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The code string picks the exception type. For example, "ConflictException" builds the
    // conflict exception from the same wrapped call and payload, while an unrecognised code yields
    // a plain IvsException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ChannelNotBroadcasting" -> ChannelNotBroadcastingDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IvsException(errorDetails.message)
    }
    // Every branch of the code match reaches this line, so both specific and fallback exceptions
    // carry the response and error metadata.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeInsertAdBreakOperationBody(builder: InsertAdBreakResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
     val ADBREAKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adBreakId"))

     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(ADBREAKID_DESCRIPTOR)
     }

     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@while (true) {
             when (findNextFieldIndex()) {
                // Only adBreakId is read from the body. Any other key goes to skipValue, and the
                // null index ends the loop.
                ADBREAKID_DESCRIPTOR.index -> builder.adBreakId = deserializeString()
                null -> break@loop
                else -> skipValue()
             }
         }
    }

}
