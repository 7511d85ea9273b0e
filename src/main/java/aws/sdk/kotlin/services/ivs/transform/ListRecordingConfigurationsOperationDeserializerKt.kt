/*
 * Turns the HTTP result of the list-recording-configurations call into either a thrown
 * IvsException or filled-in fields on a response builder. On the error path the body is read once
 * and wrapped back into a copied call so that the per-error deserializers can read it again. The
 * error code picks one of those deserializers, and the chosen exception gets its error metadata
 * before it is thrown. On the success path the JSON object is read field by field into the page
 * token and the list of summaries.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsResponse
import aws.sdk.kotlin.services.ivs.model.RecordingConfigurationSummary
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListRecordingConfigurationsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read to the end here, so every later step works from this byte array or
    // from the wrapped copy built from it.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable restJson1 error still yields an IvsException, with
        // metadata attached but no error details.
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Any code without its own case, including an absent one, falls back to a plain IvsException
    // carrying the server's message.
    val exception: IvsException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IvsException(errorDetails.message)
    }
    // This runs for both the modeled exceptions and the fallback, so each of them carries the same
    // response and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListRecordingConfigurationsOperationBody(builder: ListRecordingConfigurationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RECORDINGCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("recordingConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RECORDINGCONFIGURATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null once the object ends, which breaks the loop, and
            // fields not listed in OBJ_DESCRIPTOR are skipped rather than failing.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RECORDINGCONFIGURATIONS_DESCRIPTOR.index -> builder.recordingConfigurations = deserializer.deserializeList(RECORDINGCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<RecordingConfigurationSummary>()
                    while (hasNextElement()) {
                        // Null entries are consumed but not kept, so a JSON list of [a, null, b]
                        // gives a two-item list.
                        if (nextHasValue()) {
                            col0.add(deserializeRecordingConfigurationSummaryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}
