/*
 * Maps a playback restriction policy response either to a thrown exception or to fields on the
 * response builder. On failure, the error code is parsed from the headers and payload and selects
 * one of four typed deserializers, with IvsException as the fallback. On success, the JSON object
 * is walked key by key and only playbackRestrictionPolicy is kept.
 * GetPlaybackRestrictionPolicyOperationDeserializer calls the error path only for non-success
 * statuses.
 */
@file:JvmName("GetPlaybackRestrictionPolicyOperationDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyResponse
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

internal fun throwGetPlaybackRestrictionPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, an IvsException wrapping the cause is thrown, carrying
    // response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        //if we cannot parse the error response we still need to throw an error
        val e = IvsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // This list adds PendingVerification to the three codes that the key pair error path handles.
    // Any other code becomes an IvsException carrying the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "PendingVerification" -> PendingVerificationDeserializer().deserialize(context, wrappedCall, payload)
        else -> IvsException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, using the wrapped response that
    // carries the payload.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}


internal fun deserializeGetPlaybackRestrictionPolicyOperationBody(builder: GetPlaybackRestrictionPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PLAYBACKRESTRICTIONPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("playbackRestrictionPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLAYBACKRESTRICTIONPOLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends when findNextFieldIndex returns null, and any key other than
            // playbackRestrictionPolicy is skipped.
            when (findNextFieldIndex()) {
                PLAYBACKRESTRICTIONPOLICY_DESCRIPTOR.index -> builder.playbackRestrictionPolicy = deserializePlaybackRestrictionPolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
