/*
 * Builds and throws the exception for a failed DeletePlaybackKeyPair call. It parses the restJson1
 * error code and message, then matches the code against four known error types. Anything else
 * becomes a plain IvsException. Each branch attaches the wrapped response and the parsed details
 * as metadata and then throws, so the function never returns.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeletePlaybackKeyPairError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Re-attaching the already-consumed payload lets the typed deserializers read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, the thrown IvsException keeps the cause, with metadata
    // but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only four codes are matched here, so "ConflictException" falls to the else branch and
    // becomes a plain IvsException. A null code also goes to else.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            // The deserializer gets the wrapped call, so it reads the payload from the response
            // rather than from a consumed stream.
            val exception = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "PendingVerification" -> {
            val exception = PendingVerificationDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "ResourceNotFoundException" -> {
            val exception = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        else -> {
            // An unrecognized code keeps only the parsed message. Its code survives through the
            // metadata set on the next line.
            val exception = IvsException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}
