/*
 * Builds the HTTP request for a get-recording-configuration call. It is a POST to a fixed path
 * with no path or query parameters, so every input travels in the JSON body made by the body
 * serializer. A Content-Type of application/json is added only when there is a body.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRecordingConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetRecordingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetRecordingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The path is constant, and the arn is carried only in the body.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/GetRecordingConfiguration"
        }

        val payload = serializeGetRecordingConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder alone. A body that is
        // HttpBody.Empty gets no header.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
