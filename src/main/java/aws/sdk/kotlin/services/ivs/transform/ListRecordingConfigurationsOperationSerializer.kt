/*
 * Builds the outgoing HTTP request for listing recording configurations. Every request is a POST
 * to one fixed path. The JSON body comes from serializeListRecordingConfigurationsOperationBody,
 * and the request is labelled as JSON.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListRecordingConfigurationsOperationSerializer : HttpSerialize<ListRecordingConfigurationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListRecordingConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // Update HTTP method
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListRecordingConfigurations"
        }

        val payload = serializeListRecordingConfigurationsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that is already present on the builder and adds
        // application/json only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
