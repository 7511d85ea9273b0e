/*
 * Turns an HTTP response for channel creation into a CreateChannelResponse. Failures are handed to
 * throwCreateChannelError, and the body of a successful call is parsed into a fresh builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.CreateChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Non-success statuses throw through the error helper; a null payload leaves the members unset.
 */
class CreateChannelOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelResponse {
        // The status check comes before the builder is made, so no body parsing starts for an
        // error response.
        if (!call.response.status.isSuccess()) throwCreateChannelError(context, call, payload)
        val builder = CreateChannelResponse.Builder()
        if (payload != null) {
            deserializeCreateChannelOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
