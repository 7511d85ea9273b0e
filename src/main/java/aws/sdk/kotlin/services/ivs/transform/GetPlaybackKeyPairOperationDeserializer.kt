/*
 * Turns a failed GetPlaybackKeyPair HTTP response into a thrown IvsException and fills a
 * GetPlaybackKeyPairResponse builder from a successful JSON body. The error path reads the body
 * once, parses the restJson1 error code and message, picks a deserializer by code, attaches error
 * metadata and throws. The body path walks the JSON object and keeps only keyPair.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairResponse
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

internal suspend fun throwGetPlaybackKeyPairError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here; the wrapped call built from these bytes is what the per-code
    // deserializers receive.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself can't be parsed, the parse failure becomes the cause of a
    // generic IvsException, which is thrown with metadata attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val err = IvsException("Failed to parse response as 'restJson1' error", ex)
        wrappedResponse.setAseErrorMetadata(err)
        throw err
    }

    // Only three codes map to specific deserializers; any other code, for example
    // ThrottlingException, yields a plain IvsException carrying the parsed message.
    val baseErr: IvsException = when (errorDetails.code) {
                "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
                    "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
                    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
            else -> IvsException(errorDetails.message)
    }
    wrappedResponse.setAseErrorMetadata(baseErr, from = errorDetails)
    throw baseErr
}

internal fun deserializeGetPlaybackKeyPairOperationBody(builder: GetPlaybackKeyPairResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val KEYPAIR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("keyPair"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYPAIR_DESCRIPTOR)
    }
    // Fields may come in any order; unknown ones are skipped, and a body without keyPair leaves
    // the builder untouched. The loop ends when findNextFieldIndex returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KEYPAIR_DESCRIPTOR.index -> builder.keyPair = deserializePlaybackKeyPairDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
