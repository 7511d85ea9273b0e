/*
 * Builds the JSON body for a get-recording-configuration request. It writes a single object whose
 * only key, "arn", comes from the request. Unlike the playback-restriction-policy body, this arn
 * is written without a null check.
 */
@file:JvmName("GetRecordingConfigurationOperationSerializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetRecordingConfigurationOperationBody(context: ExecutionContext, input: GetRecordingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Here arn is passed straight to field(), with no null guard around it.
        field(ARN_DESCRIPTOR, input.arn)
    }
    return serializer.toByteArray()
}
