package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ImportPlaybackKeyPairOperationDeserializer : HttpDeserialize<ImportPlaybackKeyPairResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ImportPlaybackKeyPairResponse {
        // A non-success status goes to the error path before the body is read.
        if (!call.response.status.isSuccess()) {
            throwImportPlaybackKeyPairError(context, call)
        }
        val builder = ImportPlaybackKeyPairResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body, the builder keeps its defaults and still goes through correctErrors and
        // build.
        if (payload != null) {
            deserializeImportPlaybackKeyPairOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
