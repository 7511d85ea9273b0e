/*
 * Deserializes a GetStream HTTP response into a GetStreamResponse. Non-success statuses are handed
 * to throwGetStreamError. On success, the body is read fully and parsed into a builder, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetStreamResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetStreamOperationDeserializer : HttpDeserialize<GetStreamResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetStreamResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetStreamError(context, call)
        val builder = GetStreamResponse.Builder()
        val payload = response.body.readAll()
        // When the payload is null, parsing is skipped and the builder keeps its defaults, which
        // correctErrors then adjusts.
        if (payload != null) deserializeGetStreamOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
