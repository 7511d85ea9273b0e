/*
 * Turns an HTTP response for the playback key pair call into a GetPlaybackKeyPairResponse: a
 * non-success status goes to throwGetPlaybackKeyPairError, otherwise the JSON body fills a
 * response builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlaybackKeyPairOperationDeserializer : HttpDeserializer.NonStreaming<GetPlaybackKeyPairResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlaybackKeyPairResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error helper returns Nothing
        // and so always throws.
        if (!response.status.isSuccess())
            throwGetPlaybackKeyPairError(context, call, payload)

        val builder = GetPlaybackKeyPairResponse.Builder()
        if (payload != null) deserializeGetPlaybackKeyPairOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
