/*
 * Converts a BatchGetStreamKey HTTP call into a response object. Non-success statuses go to
 * throwBatchGetStreamKeyError. Otherwise the whole body is read and parsed into a builder, which
 * is corrected and built.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * HTTP Deserializer for BatchGetStreamKey
 */
public class BatchGetStreamKeyOperationDeserializer : HttpDeserialize<BatchGetStreamKeyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchGetStreamKeyResponse {
        val response = call.response

        // The status is checked before the body is read, so error responses never reach the
        // success-body parser.
        if (!response.status.isSuccess()) {
            throwBatchGetStreamKeyError(context,call)
        }

        val builder = BatchGetStreamKeyResponse.Builder()
        val payload = response.body.readAll()
        // A null payload skips parsing, and correctErrors then runs on the empty builder before
        // build.
        if (payload != null) deserializeBatchGetStreamKeyOperationBody(builder, payload)
        builder.correctErrors()

        return builder.build()
    }
}
