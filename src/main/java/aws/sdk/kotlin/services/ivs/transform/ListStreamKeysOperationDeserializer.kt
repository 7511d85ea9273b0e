package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.ListStreamKeysResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListStreamKeysOperationDeserializer : HttpDeserialize<ListStreamKeysResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListStreamKeysResponse {
        val response = call.response

        // Check for modeled errors first and throw if found
        if (!response.status.isSuccess()) {
            // The error path always throws, so the code below runs only for success statuses.
            throwListStreamKeysError(context, call)
        }

        // Create a builder for the deserialized response.
        val builder = ListStreamKeysResponse.Builder()

        // Deserialize the response body so the parameters can be used to build an instance.
        val payload = response.body.readAll()

        // A null payload skips body parsing, and the builder keeps its defaults.
        payload?.let { deserializeListStreamKeysOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
