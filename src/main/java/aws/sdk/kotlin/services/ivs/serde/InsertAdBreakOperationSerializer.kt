/*
 * Turns an InsertAdBreakRequest into a POST to the fixed path /InsertAdBreak, with a JSON body
 * from serializeInsertAdBreakOperationBody; it keeps no state between calls.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.InsertAdBreakRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InsertAdBreakOperationSerializer : HttpSerializer.NonStreaming<InsertAdBreakRequest> {
    override fun serialize(context: ExecutionContext, input: InsertAdBreakRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/InsertAdBreak"
        val payload = serializeInsertAdBreakOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON type is declared only for a body that is not Empty, and setMissing keeps any
        // Content-Type already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
