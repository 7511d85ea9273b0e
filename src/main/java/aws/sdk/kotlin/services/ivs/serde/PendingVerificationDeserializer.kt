/*
 * Turns an HTTP error response into a PendingVerification. Eight named response headers are copied
 * into a fresh builder. When there is a body, it goes to deserializePendingVerificationError,
 * which fills in the message from the JSON. The builder then runs correctErrors and build, in that
 * order, after every header and body value has been set.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PendingVerification
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PendingVerificationDeserializer : HttpDeserializer.NonStreaming<PendingVerification> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PendingVerification {
        val builder = PendingVerification.Builder()
        // Each header is assigned only when present, so a missing header leaves that builder
        // property unset rather than setting it to an empty string.
        call.response.headers["Access-Control-Allow-Origin"]
            ?.let { builder.accessControlAllowOrigin = it }
        call.response.headers["Access-Control-Expose-Headers"]
            ?.let { builder.accessControlExposeHeaders = it }
        call.response.headers["Cache-Control"]
            ?.let { builder.cacheControl = it }
        call.response.headers["Content-Security-Policy"]
            ?.let { builder.contentSecurityPolicy = it }
        call.response.headers["Strict-Transport-Security"]
            ?.let { builder.strictTransportSecurity = it }
        call.response.headers["x-amzn-ErrorType"]
            ?.let { builder.xAmznErrorType = it }
        call.response.headers["X-Content-Type-Options"]
            ?.let { builder.xContentTypeOptions = it }
        call.response.headers["X-Frame-Options"]
            ?.let { builder.xFrameOptions = it }
        // With a null payload the body is not parsed and exceptionMessage stays unset, but the
        // headers read above are still kept in the result.
        if (payload != null)
            deserializePendingVerificationError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
