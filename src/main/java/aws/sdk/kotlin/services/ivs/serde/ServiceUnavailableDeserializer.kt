/*
 * Converts an HTTP error response into a ServiceUnavailable exception. The steps run in a fixed
 * order: copy eight response headers onto a fresh builder, parse "exceptionMessage" from the JSON
 * body if one was received, run correctErrors, then build. Headers and body fill separate builder
 * properties. The private helper holds the body parsing and is called only from deserialize.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ServiceUnavailable
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ServiceUnavailableDeserializer : HttpDeserializer.NonStreaming<ServiceUnavailable> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ServiceUnavailable {
        val builder = ServiceUnavailable.Builder()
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
        // A null payload skips JSON parsing completely, and the result carries only the header
        // values.
        if (payload != null) deserializeServiceUnavailableError(builder, payload)
        // This is placed after all inputs are set, so it works on the complete builder right
        // before build.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeServiceUnavailableError(builder: ServiceUnavailable.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXCEPTIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCEPTIONMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads the next key. "exceptionMessage" is stored, any other key's value is
        // skipped, and null marks the end of the object and exits the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONMESSAGE_DESCRIPTOR.index -> builder.exceptionMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
