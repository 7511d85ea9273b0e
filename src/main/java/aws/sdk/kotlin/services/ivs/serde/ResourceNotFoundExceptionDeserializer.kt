/*
 * Turns an IVS HTTP error response into a ResourceNotFoundException by filling one builder from
 * two sources. It first reads eight named response headers, then reads the "exceptionMessage" key
 * of the JSON body when a body exists. The builder then goes through correctErrors and build, so
 * every input must be applied before those two calls. The private helper is only called from
 * deserialize.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        call.response.headers.let { headers ->
            builder.accessControlAllowOrigin = headers["Access-Control-Allow-Origin"]
            builder.accessControlExposeHeaders = headers["Access-Control-Expose-Headers"]
            builder.cacheControl = headers["Cache-Control"]
            builder.contentSecurityPolicy = headers["Content-Security-Policy"]
            builder.strictTransportSecurity = headers["Strict-Transport-Security"]
            builder.xAmznErrorType = headers["x-amzn-ErrorType"]
            builder.xContentTypeOptions = headers["X-Content-Type-Options"]
            builder.xFrameOptions = headers["X-Frame-Options"]
        }
        // A null payload skips body parsing, so exceptionMessage stays unset while the header
        // values remain.
        if (payload != null) deserializeResourceNotFoundExceptionError(builder, payload)
        // This runs after headers and body have both been applied, so it acts on the builder's
        // final state.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXCEPTIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCEPTIONMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads keys until findNextFieldIndex returns null at the end of the object. Any
        // key other than "exceptionMessage" has its value skipped, so extra fields do not stop
        // parsing. A repeated key reassigns the property, so the last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONMESSAGE_DESCRIPTOR.index -> builder.exceptionMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
