/*
 * Produces a ListRecordingConfigurationsResponse from an HTTP response. A non-success status goes
 * to throwListRecordingConfigurationsError; otherwise the body, if any, is parsed into a new
 * builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Non-success statuses throw through the error helper; a null payload leaves the members unset.
 */
class ListRecordingConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<ListRecordingConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRecordingConfigurationsResponse {
        // This check runs before any builder is made, so an error body is left to the helper.
        if (!call.response.status.isSuccess()) throwListRecordingConfigurationsError(context, call, payload)
        val builder = ListRecordingConfigurationsResponse.Builder()
        if (payload != null) {
            deserializeListRecordingConfigurationsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
