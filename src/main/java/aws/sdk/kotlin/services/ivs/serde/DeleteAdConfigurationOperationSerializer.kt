/*
 * Turns a DeleteAdConfigurationRequest into an HTTP request builder with the method, path, JSON
 * body and content type set.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeleteAdConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAdConfigurationOperationSerializer : HttpSerializer.NonStreaming<DeleteAdConfigurationRequest> {

    override fun serialize(
        context: ExecutionContext,
        input: DeleteAdConfigurationRequest,
    ): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            // POST to a fixed path; the arn travels in the JSON body.
            method = HttpMethod.POST
            url {
                path.encoded = "/DeleteAdConfiguration"
            }

            // The body bytes come from serializeDeleteAdConfigurationOperationBody; the request
            // builder is returned without being sent.
            val payload = serializeDeleteAdConfigurationOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // Content-Type is added only for a non-empty body and only if no Content-Type is set
            // already, so a value set earlier is kept.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
}
