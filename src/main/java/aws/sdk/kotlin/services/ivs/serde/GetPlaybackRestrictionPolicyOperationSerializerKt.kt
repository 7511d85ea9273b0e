/*
 * Builds the JSON request body for a get-playback-restriction-policy call. A one-field object
 * descriptor maps the request's arn to the JSON key "arn", and the struct serializer writes the
 * object out as bytes.
 */
@file:JvmName("GetPlaybackRestrictionPolicyOperationSerializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetPlaybackRestrictionPolicyOperationBody(context: ExecutionContext, input: GetPlaybackRestrictionPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptor pairs the serial kind with the wire name, and the struct writer emits the key
    // from it.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Here arn is optional: when it is null, no "arn" key is written and the object goes out
        // with no fields.
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
