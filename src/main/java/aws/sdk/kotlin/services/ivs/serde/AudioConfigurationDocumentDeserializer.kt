/*
 * Reads one JSON object into an AudioConfiguration. It creates a field descriptor for each known
 * key, registers them in OBJ_DESCRIPTOR, then walks the object's keys, storing each known value in
 * the builder before building.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AudioConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAudioConfigurationDocument(deserializer: Deserializer): AudioConfiguration {
    val builder = AudioConfiguration.Builder()
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("channels"))
    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codec"))
    val SAMPLERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("sampleRate"))
    val TARGETBITRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("targetBitrate"))
    val TRACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("track"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
        field(CODEC_DESCRIPTOR)
        field(SAMPLERATE_DESCRIPTOR)
        field(TARGETBITRATE_DESCRIPTOR)
        field(TRACK_DESCRIPTOR)
    }
    // The loop asks for the next field's index, and null marks the end of the object. Any index
    // that matches none of the descriptors, as for an unknown key, goes to skipValue, which
    // consumes that value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice overwrites the earlier value, and a key absent from the
                // JSON leaves that builder field untouched.
                CHANNELS_DESCRIPTOR.index -> builder.channels = deserializeLong()
                CODEC_DESCRIPTOR.index -> builder.codec = deserializeString()
                SAMPLERATE_DESCRIPTOR.index -> builder.sampleRate = deserializeLong()
                TARGETBITRATE_DESCRIPTOR.index -> builder.targetBitrate = deserializeLong()
                TRACK_DESCRIPTOR.index -> builder.track = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the walk, so it sees every value that was read.
    builder.correctErrors()
    return builder.build()
}
