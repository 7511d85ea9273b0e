/*
 * Builds the HTTP request for the playback restriction policy call: a POST to a fixed path whose
 * JSON body comes from serializeGetPlaybackRestrictionPolicyOperationBody, wrapped as an HttpBody.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlaybackRestrictionPolicyOperationSerializer : HttpSerializer.NonStreaming<GetPlaybackRestrictionPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlaybackRestrictionPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/GetPlaybackRestrictionPolicy"
        builder.body = serializeGetPlaybackRestrictionPolicyOperationBody(context, input).let { HttpBody.fromBytes(it) }
        // Content-Type is added only when the body is not HttpBody.Empty and no Content-Type
        // header has already been set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
