/*
 * Encodes a ListAdConfigurationsRequest as a JSON object holding its paging inputs and returns the
 * bytes for the request body.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListAdConfigurationsOperationBody(context: ExecutionContext, input: ListAdConfigurationsRequest): ByteArray {
    val serializer = JsonSerializer()
    // maxResults is written with the Integer kind, and nextToken is written as a string.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // For example, maxResults 10 with no nextToken gives {"maxResults":10}, and a request with
    // neither value set gives an empty object {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null inputs are left out of the JSON.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes are taken only after the struct has been closed.
    return serializer.toByteArray()
}
