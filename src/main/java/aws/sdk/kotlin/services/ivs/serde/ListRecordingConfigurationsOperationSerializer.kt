/*
 * Builds the HTTP request for ListRecordingConfigurations as a POST to a fixed path. The JSON body
 * comes from serializeListRecordingConfigurationsOperationBody, and a Content-Type header is added
 * only when that body is not empty.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRecordingConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListRecordingConfigurationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListRecordingConfigurationsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/ListRecordingConfigurations"
            }
            val payload = serializeListRecordingConfigurationsOperationBody(context, input)
            this.body = HttpBody.fromBytes(payload)
            if (this.body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type that is already on the request unchanged.
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}
