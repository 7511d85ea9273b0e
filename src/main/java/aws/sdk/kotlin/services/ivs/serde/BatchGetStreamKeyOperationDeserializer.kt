/*
 * Turns the HTTP response of a stream-key batch lookup into a response object. A non-success
 * status goes to the error path, which throws. Otherwise seven response headers are copied onto a
 * builder, the JSON body, if present, is parsed into the same builder, and the result is built.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchGetStreamKeyOperationDeserializer : HttpDeserializer.NonStreaming<BatchGetStreamKeyResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchGetStreamKeyResponse {
        val response = call.response
        // throwBatchGetStreamKeyError returns Nothing, so none of the following lines run for a
        // failed status.
        if (!response.status.isSuccess()) throwBatchGetStreamKeyError(context, call, payload)

        val builder = BatchGetStreamKeyResponse.Builder()

        builder.accessControlAllowOrigin = response.headers["Access-Control-Allow-Origin"]
        builder.accessControlExposeHeaders = response.headers["Access-Control-Expose-Headers"]
        builder.cacheControl = response.headers["Cache-Control"]
        builder.contentSecurityPolicy = response.headers["Content-Security-Policy"]
        builder.strictTransportSecurity = response.headers["Strict-Transport-Security"]
        builder.xContentTypeOptions = response.headers["X-Content-Type-Options"]
        builder.xFrameOptions = response.headers["X-Frame-Options"]

        // With a null payload only the header values are applied, and the body fields keep the
        // builder's initial values.
        if (payload != null) {
            deserializeBatchGetStreamKeyOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
