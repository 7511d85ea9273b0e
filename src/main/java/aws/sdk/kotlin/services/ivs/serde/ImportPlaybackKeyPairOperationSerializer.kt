package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ImportPlaybackKeyPairOperationSerializer : HttpSerializer.NonStreaming<ImportPlaybackKeyPairRequest> {
    override fun serialize(context: ExecutionContext, input: ImportPlaybackKeyPairRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // The operation is sent as a POST to a fixed path, with all inputs carried in the JSON
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/ImportPlaybackKeyPair"
        }

        val payload = serializeImportPlaybackKeyPairOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // An empty body gets no Content-Type, and a Content-Type that is already set is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
