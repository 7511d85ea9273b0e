/*
 * Writes a GetPlaybackKeyPairRequest as a JSON object with one string field, arn, and returns the
 * bytes that become the request body.
 */
@file:JvmName("GetPlaybackKeyPairOperationSerializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetPlaybackKeyPairOperationBody(
    context: ExecutionContext,
    input: GetPlaybackKeyPairRequest
): ByteArray {
    val serializer = JsonSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    // The arn is written under the key named by ARN_DESCRIPTOR. For example, an input arn of "x"
    // gives the object {"arn":"x"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ARN_DESCRIPTOR, input.arn)
    }
    return serializer.toByteArray()
}
