/*
 * Maps an HTTP response for a stream session lookup onto a GetStreamSessionResponse. Errors go to
 * throwGetStreamSessionError, and success bodies are parsed into a new builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetStreamSessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Non-success statuses throw through the error helper; a null payload leaves the members unset.
 */
class GetStreamSessionOperationDeserializer : HttpDeserializer.NonStreaming<GetStreamSessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetStreamSessionResponse {
        // The status is checked before the builder exists, so the body is parsed only on the
        // success path.
        if (!call.response.status.isSuccess()) throwGetStreamSessionError(context, call, payload)
        val builder = GetStreamSessionResponse.Builder()
        if (payload != null) {
            deserializeGetStreamSessionOperationBody(builder, payload)
        }
        // Runs even when payload is null, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
