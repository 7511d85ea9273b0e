/*
 * Turns the HTTP result of a PutMetadata call into either a PutMetadataResponse or a thrown
 * exception. On a success status the body is not read, and an empty response is built from a fresh
 * builder. On any other status the error helper reads the body, parses restJson1 error details,
 * picks a typed exception by error code and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.PutMetadataResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetadataOperationDeserializer : HttpDeserialize<PutMetadataResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutMetadataResponse {
        val response = call.response
        // throwPutMetadataError returns Nothing, so execution continues past this line only for
        // success statuses.
        if (!response.status.isSuccess()) throwPutMetadataError(context, call)

        val builder = PutMetadataResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwPutMetadataError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read fully once. Wrapping those bytes with withPayload and copying the call
    // gives each per-error deserializer a response that carries the already-read payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val errorCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the generic exception keeps the parse failure as its
        // cause, and its metadata is set with no error details.
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, errorCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, errorCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, errorCall)
        "ChannelNotBroadcasting" -> ChannelNotBroadcastingDeserializer().deserialize(context, errorCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, errorCall)
        else -> IvsException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
