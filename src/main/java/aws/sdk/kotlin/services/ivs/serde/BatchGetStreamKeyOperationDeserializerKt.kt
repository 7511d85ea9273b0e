/*
 * Parses the JSON body of a successful stream-key batch lookup and turns failed responses into
 * thrown exceptions. The body parser walks the top-level object one field at a time. It fills the
 * builder's errors and streamKeys lists through per-element document deserializers. The error path
 * first reads the error code and message, then picks a typed exception deserializer by code. The
 * operation deserializer chooses between the two paths by HTTP status.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchError
import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.StreamKey
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchGetStreamKeyOperationBody(builder: BatchGetStreamKeyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val STREAMKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("streamKeys"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
        field(STREAMKEYS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields a known field's index, or null at the end of the object.
            // Any other key falls to skipValue and is discarded, so unexpected fields do not stop
            // parsing.
            when (findNextFieldIndex()) {
                ERRORS_DESCRIPTOR.index -> builder.errors =
                    deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        val col0 = mutableListOf<BatchError>()
                        while (hasNextElement()) {
                            // A JSON null element is rejected with an exception rather than added,
                            // so the errors list never holds null entries. An empty array still
                            // produces an empty list.
                            val el0 = if (nextHasValue()) {
                                deserializeBatchErrorDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'errors'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                STREAMKEYS_DESCRIPTOR.index -> builder.streamKeys =
                    deserializer.deserializeList(STREAMKEYS_DESCRIPTOR) {
                        val col0 = mutableListOf<StreamKey>()
                        while (hasNextElement()) {
                            // The same null-element rule applies to streamKeys, so one null entry
                            // fails the whole response.
                            val el0 = if (nextHasValue()) {
                                deserializeStreamKeyDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'streamKeys'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwBatchGetStreamKeyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call, so the typed deserializers and the error metadata
    // below can read the body.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)

    val errorDetails = try {
        // The code and message come from the headers and the body together. If they cannot be
        // parsed, a generic IvsException wrapping the cause is thrown, with response metadata set
        // but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // For example, the code "ValidationException" routes to ValidationExceptionDeserializer. An
    // unlisted code falls through to a plain IvsException that carries only the parsed message.
    val ex: IvsException = when (errorDetails.code) {
        "ServiceUnavailable" -> ServiceUnavailableDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IvsException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is attached to whichever exception was
    // chosen, just before it is thrown.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}
