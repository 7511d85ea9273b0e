/*
 * Turns a ListAdConfigurations HTTP response into a ListAdConfigurationsResponse: a non-success
 * status goes to throwListAdConfigurationsError, which never returns, and otherwise the JSON body,
 * when present, fills the response builder.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAdConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<ListAdConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAdConfigurationsResponse {
        if (!call.response.status.isSuccess()) {
            throwListAdConfigurationsError(context, call, payload)
        }
        val builder = ListAdConfigurationsResponse.Builder()
        // With a null payload the body step is skipped, and only correctErrors runs before build.
        if (payload != null) {
            deserializeListAdConfigurationsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
