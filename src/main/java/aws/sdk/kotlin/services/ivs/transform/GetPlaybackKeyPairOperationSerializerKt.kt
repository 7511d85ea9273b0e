/*
 * Encodes a GetPlaybackKeyPairRequest as the JSON body sent by
 * GetPlaybackKeyPairOperationSerializer.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetPlaybackKeyPairOperationBody(context: ExecutionContext, input: GetPlaybackKeyPairRequest): ByteArray {
    val serializer = JsonSerializer()

    // Maps the request's arn property to the JSON key "arn" as a string.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null arn writes no field, so the body is an empty object; an arn of "a" gives
        // {"arn":"a"}.
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
