/*
 * Encodes a CreateChannelRequest as one JSON object. Each descriptor pairs a request property with
 * its JSON key and kind, and OBJ_DESCRIPTOR registers all twelve of them. serializeStruct then
 * writes the fields in the order listed. Optional properties that are null are left out of the
 * body, and enum-like properties are written as their value strings.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.CreateChannelRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateChannelOperationBody(context: ExecutionContext, input: CreateChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adConfigurationArn"))
    val AUTHORIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("authorized"))
    val CONTAINERFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerFormat"))
    val INSECUREINGEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("insecureIngest"))
    val LATENCYMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("latencyMode"))
    val MULTITRACKINPUTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("multitrackInputConfiguration"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("playbackRestrictionPolicyArn"))
    val PRESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("preset"))
    val RECORDINGCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recordingConfigurationArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADCONFIGURATIONARN_DESCRIPTOR)
        field(AUTHORIZED_DESCRIPTOR)
        field(CONTAINERFORMAT_DESCRIPTOR)
        field(INSECUREINGEST_DESCRIPTOR)
        field(LATENCYMODE_DESCRIPTOR)
        field(MULTITRACKINPUTCONFIGURATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR)
        field(PRESET_DESCRIPTOR)
        field(RECORDINGCONFIGURATIONARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.adConfigurationArn?.also { field(ADCONFIGURATIONARN_DESCRIPTOR, it) }
        // Unlike the optional properties, authorized and insecureIngest are passed straight to
        // field with no null guard.
        field(AUTHORIZED_DESCRIPTOR, input.authorized)
        // Enum-like properties are written as their value string rather than as the object itself;
        // preset and type are handled the same way.
        input.containerFormat?.also { field(CONTAINERFORMAT_DESCRIPTOR, it.value) }
        field(INSECUREINGEST_DESCRIPTOR, input.insecureIngest)
        input.latencyMode?.also { field(LATENCYMODE_DESCRIPTOR, it.value) }
        // The nested configuration is written as a JSON object by
        // serializeMultitrackInputConfigurationDocument.
        input.multitrackInputConfiguration?.also { field(MULTITRACKINPUTCONFIGURATION_DESCRIPTOR, it, ::serializeMultitrackInputConfigurationDocument) }
        input.name?.also { field(NAME_DESCRIPTOR, it) }
        input.playbackRestrictionPolicyArn?.also { field(PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR, it) }
        input.preset?.also { field(PRESET_DESCRIPTOR, it.value) }
        input.recordingConfigurationArn?.also { field(RECORDINGCONFIGURATIONARN_DESCRIPTOR, it) }
        // A null tags map leaves the key out of the body. Otherwise each entry becomes a string
        // pair; for example, tags {"env":"dev"} produce "tags":{"env":"dev"}, and an empty map
        // still writes the key with an empty object.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.type?.also { field(TYPE_DESCRIPTOR, it.value) }
    }
    // Returns the encoded bytes, which CreateChannelOperationSerializer wraps as the request body.
    return serializer.toByteArray()
}
