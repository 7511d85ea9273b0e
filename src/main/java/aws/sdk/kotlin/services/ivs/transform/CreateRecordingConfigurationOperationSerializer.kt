/*
 * Builds the HTTP request for CreateRecordingConfiguration as a POST to a fixed path. The JSON
 * body comes from serializeCreateRecordingConfigurationOperationBody, which is the only place the
 * execution context is passed.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.CreateRecordingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateRecordingConfigurationOperationSerializer : HttpSerialize<CreateRecordingConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateRecordingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/CreateRecordingConfiguration"
        }
        builder.body = ByteArrayContent(serializeCreateRecordingConfigurationOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already present and adds
            // application/json only when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
