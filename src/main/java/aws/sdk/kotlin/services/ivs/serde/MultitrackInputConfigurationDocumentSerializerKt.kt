/*
 * Writes a MultitrackInputConfiguration into the caller's Serializer as one JSON object. Its three
 * field descriptors are built on every call and registered in an object descriptor. That
 * descriptor opens the struct, and the same field descriptors tag each value written into it.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.MultitrackInputConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeMultitrackInputConfigurationDocument(serializer: Serializer, input: MultitrackInputConfiguration) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val MAXIMUMRESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("maximumResolution"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(MAXIMUMRESOLUTION_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // enabled is written without any null check, so the key appears in every object this
        // function produces.
        field(ENABLED_DESCRIPTOR, input.enabled)
        // The optional enums are emitted as their string value only when set, so a null policy or
        // maximumResolution leaves that key out entirely. They are written policy first, which is
        // the reverse of the descriptor order.
        input.policy?.let { field(POLICY_DESCRIPTOR, it.value) }
        input.maximumResolution?.let { field(MAXIMUMRESOLUTION_DESCRIPTOR, it.value) }
        endStruct()
    }
}
