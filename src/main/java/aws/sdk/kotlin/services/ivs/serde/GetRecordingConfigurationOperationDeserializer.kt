/*
 * Turns the HTTP reply of a get-recording-configuration call into a response object. Error
 * statuses are handed to the error thrower. Otherwise the JSON body, if any, is parsed into a
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRecordingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetRecordingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRecordingConfigurationResponse {
        // The thrower returns Nothing, so a non-success status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetRecordingConfigurationError(context, call, payload)
        val builder = GetRecordingConfigurationResponse.Builder()
        // A null payload leaves the builder empty, and the steps below still run on it.
        if (payload != null) {
            deserializeGetRecordingConfigurationOperationBody(builder, payload)
        }
        // Runs after parsing and before build(), so build() sees the builder as corrected.
        builder.correctErrors()
        return builder.build()
    }
}
