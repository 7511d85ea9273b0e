/*
 * Turns a DeleteChannel HTTP response into a DeleteChannelResponse. Any non-success status is
 * handed to throwDeleteChannelError. On success the payload is never read, and the result comes
 * from an empty builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeleteChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteChannelOperationDeserializer : HttpDeserializer.NonStreaming<DeleteChannelResponse> {

    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): DeleteChannelResponse {
        // throwDeleteChannelError returns Nothing, so execution continues past this line only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwDeleteChannelError(context, call, payload)

        return DeleteChannelResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
