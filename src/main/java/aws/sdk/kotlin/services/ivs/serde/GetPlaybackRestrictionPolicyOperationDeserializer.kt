/*
 * Turns an HTTP response for the playback restriction policy call into a
 * GetPlaybackRestrictionPolicyResponse: a non-success status goes to
 * throwGetPlaybackRestrictionPolicyError, otherwise the JSON body fills a builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlaybackRestrictionPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetPlaybackRestrictionPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlaybackRestrictionPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess())
            throwGetPlaybackRestrictionPolicyError(context, call, payload)

        val builder = GetPlaybackRestrictionPolicyResponse.Builder()
        // With a null payload no field is read, and the builder goes through correctErrors and
        // build as it is.
        if (payload != null) deserializeGetPlaybackRestrictionPolicyOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
