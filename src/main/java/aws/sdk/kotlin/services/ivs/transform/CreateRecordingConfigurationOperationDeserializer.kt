/*
 * Turns a CreateRecordingConfiguration HTTP response into either a thrown IvsException or a filled
 * response builder. On the error path, the body is read once and wrapped into a copied call, and
 * the restJson1 error code picks a typed exception deserializer. Error metadata is then attached
 * before the exception is thrown. On the success path, only the recordingConfiguration field of
 * the JSON object is read into the builder.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.CreateRecordingConfigurationResponse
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

/*
* Utility functions used by the operation deserializer(s)
*/

internal suspend fun throwCreateRecordingConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The whole body is read into memory because a response stream can be consumed only once; the
    // bytes are wrapped back into a copied call so each typed deserializer can read them again.
    val payload = call.response.body.readAll()

    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic IvsException is still thrown, with the parse
    // failure as its cause and metadata taken from the wrapped response.
    val errorDetails = try {
    RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
     throw IvsException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, protocol = null) }
    }

    // For example, code "ConflictException" selects ConflictExceptionDeserializer, while an
    // unrecognised code falls back to a plain IvsException carrying the parsed message.
    val ex: IvsException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "PendingVerification" -> PendingVerificationDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IvsException(errorDetails.message)
    }
    // Metadata is set on the exception from every branch, so callers see the same response details
    // whichever exception type was built.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateRecordingConfigurationOperationBody(builder: CreateRecordingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val recordingConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("recordingConfiguration"))
    val descriptor = SdkObjectDescriptor.build {
        field(recordingConfigurationDescriptor)
    }
    // The loop ends when findNextFieldIndex returns null at the end of the object, and unknown
    // fields are skipped. If recordingConfiguration is absent, the builder is left unchanged.
    deserializer.deserializeStruct(descriptor) {
        loop@ while(true) {
            when(findNextFieldIndex()) {
                recordingConfigurationDescriptor.index -> builder.recordingConfiguration = deserializeRecordingConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
