/*
 * Turns an ImportPlaybackKeyPair HTTP response into an ImportPlaybackKeyPairResponse or a thrown
 * exception. deserialize checks the status first and passes any non-success call to the error
 * function, which never returns. On success it reads the body, fills keyPair from the JSON object
 * when a body is present, and builds the response. The error function reads the body once, parses
 * the restJson1 error code, and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ImportPlaybackKeyPairOperationDeserializer : HttpDeserialize<ImportPlaybackKeyPairResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ImportPlaybackKeyPairResponse {
        if (!call.response.status.isSuccess()) {
            throwImportPlaybackKeyPairError(context, call)
        }
        val builder = ImportPlaybackKeyPairResponse.Builder()
        val payload = call.response.body.readAll()
        // A null payload leaves the builder unfilled, and correctErrors and build still run, so a
        // missing body does not throw here.
        if (payload != null) {
            deserializeImportPlaybackKeyPairOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwImportPlaybackKeyPairError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val response = call.response.withPayload(payload)
    // readAll consumes the body, so the call is rebuilt around the saved bytes for the per-code
    // deserializers, which read it again.
    val wrappedCall = call.copy(response = response)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the parse failure becomes the cause, and metadata
        // is attached with no error details before the throw.
        throw IvsException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, response, null) }
    }

    // Map the modeled error code to its exception type; unknown codes become a generic IvsException
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "PendingVerification" -> PendingVerificationDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)

        else -> IvsException(errorDetails.message)
    }

    // Metadata from the rebuilt response and the parsed details is attached to whichever exception
    // was chosen, including the generic fallback.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeImportPlaybackKeyPairOperationBody(builder: ImportPlaybackKeyPairResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val KEYPAIR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("keyPair"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYPAIR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are read until findNextFieldIndex returns null at the end of the object, keys
            // other than keyPair are skipped, and a repeated keyPair overwrites the earlier one.
            when (findNextFieldIndex()) {
                KEYPAIR_DESCRIPTOR.index -> builder.keyPair = deserializePlaybackKeyPairDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
