/*
 * Turns a ListStreamKeys HTTP call into a response. A non-success status is handed to
 * throwListStreamKeysError; otherwise the builder is filled from the JSON body when a payload
 * exists, then corrected and built.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListStreamKeysResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListStreamKeysOperationDeserializer : HttpDeserializer.NonStreaming<ListStreamKeysResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListStreamKeysResponse {
        // throwListStreamKeysError returns Nothing, so control never continues past it when the
        // status is not a success.
        if (!call.response.status.isSuccess()) {
            throwListStreamKeysError(context, call, payload)
        }
        val builder = ListStreamKeysResponse.Builder()

        if(payload != null) {
            deserializeListStreamKeysOperationBody(builder, payload)
        }

        // This runs whether or not a payload was present, and always before build().
        builder.correctErrors()

        return builder.build()
    }
}
