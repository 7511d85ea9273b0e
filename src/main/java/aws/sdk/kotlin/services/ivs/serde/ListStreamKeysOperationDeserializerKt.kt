/*
 * Turns a ListStreamKeys HTTP response into either a thrown IVS exception or filled builder
 * fields. For an error response, the error code parsed from the headers and payload selects the
 * access-denied, validation or resource-not-found deserializer, with a plain IvsException as the
 * fallback, and metadata is attached before the throw. For a success body, nextToken is read as a
 * string and streamKeys as a list of key summaries.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.ListStreamKeysResponse
import aws.sdk.kotlin.services.ivs.model.StreamKeySummary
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

internal fun throwListStreamKeysError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // attempt to deserialize and set protocol response details
    val wrappedResponse = call.response.withPayload(payload)
    // Typed deserializers and setAseErrorMetadata get this copy, whose response wraps the same
    // payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    // A parse failure here throws straight away with the cause attached and null error details,
    // skipping the code dispatch below.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // An unmatched code, for example "InternalServerException" (which this operation does not
    // map), falls to the plain IvsException that carries only the message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> IvsException(errorDetails.message)
    }
    // Every chosen exception, including the fallback, gets metadata from the wrapped response and
    // the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fields missing from the JSON keep the builder's existing values.
 */
internal fun deserializeListStreamKeysOperationBody(builder: ListStreamKeysResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val STREAMKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("streamKeys"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(NEXTTOKEN_DESCRIPTOR)
        field(STREAMKEYS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when no fields remain (null index); keys with no matching descriptor
        // are skipped by skipValue.
        while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                // Each occurrence of the key builds a new list, so a repeated key replaces the
                // earlier value.
                STREAMKEYS_DESCRIPTOR.index -> builder.streamKeys = deserializer.deserializeList(STREAMKEYS_DESCRIPTOR) {
                    val col0 = mutableListOf<StreamKeySummary>()
                    while (hasNextElement()) {
                        // A JSON null element makes the parse fail instead of being skipped, so
                        // [{...}, null] throws on the second element.
                        val el0 = if (nextHasValue()) deserializeStreamKeySummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'streamKeys'.")
                        col0.add(el0)
                    }
                    col0
                }

                null -> return@deserializeStruct
                else -> skipValue()
            }
        }
    }
}
