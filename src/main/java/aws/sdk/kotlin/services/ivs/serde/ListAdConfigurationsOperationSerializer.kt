/*
 * Turns a ListAdConfigurationsRequest into a POST to the fixed path /ListAdConfigurations, with
 * its JSON body produced by serializeListAdConfigurationsOperationBody; no query parameters are
 * added, so every input travels in the body.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAdConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListAdConfigurationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListAdConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/ListAdConfigurations"
        val payload = serializeListAdConfigurationsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is declared only when the body is not Empty, and setMissing leaves an
        // existing value untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
