/*
 * Turns a GetStreamKey HTTP response into either a thrown IvsException or fields on a
 * GetStreamKeyResponse builder. The error path reads the body once and wraps both the response and
 * the call around those bytes, so each per-code deserializer can read the payload again. It then
 * picks an exception type from the parsed error code and attaches error metadata before throwing.
 * The success path walks the JSON object and fills only streamKey.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetStreamKeyResponse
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

internal suspend fun throwGetStreamKeyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be consumed only once, so the bytes are buffered here and the wrapped
    // response and call carry them to the later deserializers.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes other than these three fall back to a base IvsException that carries only the server's
    // message.
    val exception: IvsException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IvsException(errorDetails.message)
    }
    // Metadata is attached on every branch, including the fallback, so callers can inspect the
    // response even for unmodelled codes.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetStreamKeyOperationBody(builder: GetStreamKeyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STREAMKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("streamKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop; unknown
        // fields are skipped, so extra server fields do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                STREAMKEY_DESCRIPTOR.index -> builder.streamKey = deserializeStreamKeyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
