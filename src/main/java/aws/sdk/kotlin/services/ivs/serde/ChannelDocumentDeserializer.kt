/*
 * Turns one JSON channel object into a Channel. A descriptor for each known key is registered in
 * OBJ_DESCRIPTOR, and the struct walk stores each known value in the builder. Enum keys pass their
 * text through that enum's fromValue, and the tags object is read into a fresh map. Everything is
 * gathered in one builder, which is built only after the object closes.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.Channel
import aws.sdk.kotlin.services.ivs.model.ChannelLatencyMode
import aws.sdk.kotlin.services.ivs.model.ChannelType
import aws.sdk.kotlin.services.ivs.model.ContainerFormat
import aws.sdk.kotlin.services.ivs.model.TranscodePreset
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Channel JSON object; enum members are mapped from their wire strings.
 */
internal fun deserializeChannelDocument(deserializer: Deserializer): Channel {
    val builder = Channel.Builder()
    // These descriptors are local and recreated on every call. The when in the walk compares
    // against their index, so a descriptor must be added to OBJ_DESCRIPTOR below for its key to be
    // matched.
    val ADCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adConfigurationArn"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val AUTHORIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("authorized"))
    val CONTAINERFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("containerFormat"))
    val INGESTENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ingestEndpoint"))
    val INSECUREINGEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("insecureIngest"))
    val LATENCYMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("latencyMode"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("playbackRestrictionPolicyArn"))
    val PLAYBACKURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("playbackUrl"))
    val PRESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("preset"))
    val RECORDINGCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recordingConfigurationArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // Every descriptor declared above is registered here. The JSON keys themselves may arrive in
    // any order, since each key is dispatched by index as it is met.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADCONFIGURATIONARN_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(AUTHORIZED_DESCRIPTOR)
        field(CONTAINERFORMAT_DESCRIPTOR)
        field(INGESTENDPOINT_DESCRIPTOR)
        field(INSECUREINGEST_DESCRIPTOR)
        field(LATENCYMODE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR)
        field(PLAYBACKURL_DESCRIPTOR)
        field(PRESET_DESCRIPTOR)
        field(RECORDINGCONFIGURATIONARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADCONFIGURATIONARN_DESCRIPTOR.index -> builder.adConfigurationArn = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                AUTHORIZED_DESCRIPTOR.index -> builder.authorized = deserializeBoolean()
                CONTAINERFORMAT_DESCRIPTOR.index -> builder.containerFormat = ContainerFormat.fromValue(deserializeString())
                INGESTENDPOINT_DESCRIPTOR.index -> builder.ingestEndpoint = deserializeString()
                INSECUREINGEST_DESCRIPTOR.index -> builder.insecureIngest = deserializeBoolean()
                LATENCYMODE_DESCRIPTOR.index -> builder.latencyMode = ChannelLatencyMode.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PLAYBACKRESTRICTIONPOLICYARN_DESCRIPTOR.index -> builder.playbackRestrictionPolicyArn = deserializeString()
                PLAYBACKURL_DESCRIPTOR.index -> builder.playbackUrl = deserializeString()
                // TranscodePreset.fromValue throws IllegalArgumentException for a string that is
                // not one of its two wire values, so an unexpected preset aborts the whole channel
                // read instead of leaving preset unset.
                PRESET_DESCRIPTOR.index -> builder.preset = TranscodePreset.fromValue(deserializeString())
                RECORDINGCONFIGURATIONARN_DESCRIPTOR.index -> builder.recordingConfigurationArn = deserializeString()
                // The map is read with the outer deserializer: each entry's key is taken, then its
                // value. An empty tags object gives an empty map rather than null. A repeated key
                // keeps the last value, so {"a":"1","a":"2"} yields a→"2".
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // nextHasValue is checked before reading, so a JSON null value is reported
                        // by name instead of being read as a string.
                        val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                        map0[k0] = v0
                    }
                    // The lambda's last expression is its result, so the filled map becomes
                    // builder.tags.
                    map0
                }
                TYPE_DESCRIPTOR.index -> builder.type = ChannelType.fromValue(deserializeString())
                // Null ends the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the walk ends; if any value failed, the exception leaves before the
    // builder is built.
    builder.correctErrors()
    return builder.build()
}
