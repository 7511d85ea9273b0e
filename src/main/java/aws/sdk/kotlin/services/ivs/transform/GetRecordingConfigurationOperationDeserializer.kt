/*
 * Converts the HTTP response of GetRecordingConfiguration into a
 * GetRecordingConfigurationResponse, routing non-success statuses to the error path and otherwise
 * filling a builder from the body.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetRecordingConfigurationOperationDeserializer : HttpDeserialize<GetRecordingConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRecordingConfigurationResponse {
        // Error handling comes first, so the body is parsed as a success payload only for 2xx
        // statuses.
        if (!call.response.status.isSuccess()) throwGetRecordingConfigurationError(context, call)

        val builder = GetRecordingConfigurationResponse.Builder()
        val payload = call.response.body.readAll()
        // With no payload the builder stays empty, and correctErrors and build still run.
        if (payload != null) {
            deserializeGetRecordingConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
