/*
 * Turns a ListRecordingConfigurations HTTP response into either a thrown IVS exception or filled
 * fields on a response builder. For an error response, the parsed error code picks one of three
 * typed exception deserializers, with a plain IvsException as the fallback, and protocol error
 * metadata is attached before the throw. For a success body, the JSON object is read field by
 * field: nextToken as a string and recordingConfigurations as a list of summaries.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsResponse
import aws.sdk.kotlin.services.ivs.model.RecordingConfigurationSummary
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

internal fun throwListRecordingConfigurationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // attempt to deserialize and set protocol response details
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload-wrapped response, so the typed deserializers and the
    // metadata step below see the same payload bytes that were passed in.
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body cannot be parsed, this throws at once with the cause attached,
    // and metadata is set without error details (null), so the code dispatch below is never
    // reached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes are matched exactly; for example "ValidationException" goes to
    // ValidationExceptionDeserializer, while any other code becomes a plain IvsException that
    // carries only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> IvsException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback, before it is
    // thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Only fields present in the payload are assigned; any field absent from the JSON keeps whatever
 * value the builder already had.
 */
internal fun deserializeListRecordingConfigurationsOperationBody(builder: ListRecordingConfigurationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val RECORDINGCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("recordingConfigurations"))

    // Each field descriptor's index comes from its registration in this object descriptor, and
    // findNextFieldIndex returns those indices for the match below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(NEXTTOKEN_DESCRIPTOR)
        field(RECORDINGCONFIGURATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop exits only when findNextFieldIndex returns null because no fields remain;
        // unrecognised keys go to skipValue, so extra server fields do not stop parsing.
        while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                // A fresh list is built each time this key is seen, so a repeated key replaces the
                // earlier list instead of appending to it.
                RECORDINGCONFIGURATIONS_DESCRIPTOR.index -> builder.recordingConfigurations = deserializer.deserializeList(RECORDINGCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<RecordingConfigurationSummary>()
                    while (hasNextElement()) {
                        // A JSON null inside the array fails the whole parse rather than being
                        // dropped; for example [{...}, null] throws on the second element.
                        val el0 = if (nextHasValue()) deserializeRecordingConfigurationSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'recordingConfigurations'.")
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
