/*
 * Converts an ImportPlaybackKeyPair HTTP response into a response object, sending non-success
 * statuses to throwImportPlaybackKeyPairError, which always throws.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ImportPlaybackKeyPairOperationDeserializer : HttpDeserializer.NonStreaming<ImportPlaybackKeyPairResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ImportPlaybackKeyPairResponse {
        if (!call.response.status.isSuccess()) throwImportPlaybackKeyPairError(context, call, payload)

        val builder = ImportPlaybackKeyPairResponse.Builder()

        // A null payload skips body parsing and leaves keyPair unset; correctErrors runs either
        // way before build.
        if (payload != null) deserializeImportPlaybackKeyPairOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
