/*
 * Builds an InternalServerException from an error response: it copies eight response headers into
 * the builder, then, when a body is present, lets deserializeInternalServerExceptionError fill in
 * the message from the JSON payload. throwListAdConfigurationsError calls it after matching the
 * error code and then attaches error metadata to the result.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A header absent from the response leaves the matching property null, because a header
        // lookup by name yields null when the name is not there.
        builder.accessControlAllowOrigin = call.response.headers["Access-Control-Allow-Origin"]
        builder.accessControlExposeHeaders = call.response.headers["Access-Control-Expose-Headers"]
        builder.cacheControl = call.response.headers["Cache-Control"]
        builder.contentSecurityPolicy = call.response.headers["Content-Security-Policy"]
        builder.strictTransportSecurity = call.response.headers["Strict-Transport-Security"]
        builder.xAmznErrorType = call.response.headers["x-amzn-ErrorType"]
        builder.xContentTypeOptions = call.response.headers["X-Content-Type-Options"]
        builder.xFrameOptions = call.response.headers["X-Frame-Options"]
        
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
