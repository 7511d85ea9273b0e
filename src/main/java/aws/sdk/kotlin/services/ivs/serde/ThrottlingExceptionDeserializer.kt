/*
 * Turns an HTTP error response into a ThrottlingException. deserialize first copies eight response
 * headers into the builder, and a header that is absent leaves its field untouched. When a payload
 * exists, the private helper reads the JSON body and fills exceptionMessage. correctErrors runs
 * only after both headers and body have been applied, and build follows it. Any JSON key other
 * than exceptionMessage is skipped instead of causing a failure.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val response = call.response
        val builder = ThrottlingException.Builder()
        response.headers["Access-Control-Allow-Origin"]?.let { builder.accessControlAllowOrigin = it }
        response.headers["Access-Control-Expose-Headers"]?.let { builder.accessControlExposeHeaders = it }
        response.headers["Cache-Control"]?.let { builder.cacheControl = it }
        response.headers["Content-Security-Policy"]?.let { builder.contentSecurityPolicy = it }
        response.headers["Strict-Transport-Security"]?.let { builder.strictTransportSecurity = it }
        response.headers["x-amzn-ErrorType"]?.let { builder.xAmznErrorType = it }
        response.headers["X-Content-Type-Options"]?.let { builder.xContentTypeOptions = it }
        response.headers["X-Frame-Options"]?.let { builder.xFrameOptions = it }

        // With a null payload the body is not parsed, and the exception is built from the headers
        // alone.
        if (payload != null) {
            deserializeThrottlingExceptionError(builder, payload)
        }
        // This call comes after every header and body value has been set, so it sees the complete
        // builder.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Maps the JSON key "exceptionMessage" to a field index that the loop below matches on.
    val EXCEPTIONMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exceptionMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCEPTIONMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns a descriptor index for a known key, null at the end of the
        // object and another value for an unknown key. The loop therefore ends only on null, and
        // skipValue consumes the unknown values.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONMESSAGE_DESCRIPTOR.index -> builder.exceptionMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
