/*
 * Builds an AccessDeniedException from an HTTP error response. Header values are copied onto the
 * exception builder first. Then the JSON body, when there is one, supplies the message, and the
 * builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val response = call.response
        val builder = AccessDeniedException.Builder()
        builder.accessControlAllowOrigin = response.headers["Access-Control-Allow-Origin"]
        builder.accessControlExposeHeaders = response.headers["Access-Control-Expose-Headers"]
        builder.cacheControl = response.headers["Cache-Control"]
        builder.contentSecurityPolicy = response.headers["Content-Security-Policy"]
        builder.strictTransportSecurity = response.headers["Strict-Transport-Security"]
        builder.xAmznErrorType = response.headers["x-amzn-ErrorType"]
        builder.xContentTypeOptions = response.headers["X-Content-Type-Options"]
        builder.xFrameOptions = response.headers["X-Frame-Options"]
        // A null payload means there is no body to parse, so only the header-derived fields are
        // set.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }
        // Runs after both headers and body have been applied, so it sees every field set above.
        builder.correctErrors()
        return builder.build()
    }
}
