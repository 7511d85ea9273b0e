/*
 * Turns one video configuration object into a VideoConfiguration. Seven descriptors are
 * registered, and each incoming key is matched to one of them. Its value is read with the method
 * for that descriptor's kind, and the builder is corrected and built once the object is consumed.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.VideoConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVideoConfigurationDocument(deserializer: Deserializer): VideoConfiguration {
    val builder = VideoConfiguration.Builder()
    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codec"))
    val ENCODER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encoder"))
    // Bitrate, frame rate and both dimensions are declared Long, so they are read with
    // deserializeLong, while codec, encoder and track are plain strings.
    val TARGETBITRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("targetBitrate"))
    val TARGETFRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("targetFramerate"))
    val TRACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("track"))
    val VIDEOHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("videoHeight"))
    val VIDEOWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("videoWidth"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEC_DESCRIPTOR)
        field(ENCODER_DESCRIPTOR)
        field(TARGETBITRATE_DESCRIPTOR)
        field(TARGETFRAMERATE_DESCRIPTOR)
        field(TRACK_DESCRIPTOR)
        field(VIDEOHEIGHT_DESCRIPTOR)
        field(VIDEOWIDTH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, a repeated key leaves its last value on the builder, and
            // null from findNextFieldIndex marks the end of the object.
            when (findNextFieldIndex()) {
                CODEC_DESCRIPTOR.index -> builder.codec = deserializeString()
                ENCODER_DESCRIPTOR.index -> builder.encoder = deserializeString()
                TARGETBITRATE_DESCRIPTOR.index -> builder.targetBitrate = deserializeLong()
                TARGETFRAMERATE_DESCRIPTOR.index -> builder.targetFramerate = deserializeLong()
                TRACK_DESCRIPTOR.index -> builder.track = deserializeString()
                VIDEOHEIGHT_DESCRIPTOR.index -> builder.videoHeight = deserializeLong()
                VIDEOWIDTH_DESCRIPTOR.index -> builder.videoWidth = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, so it sees every field the payload supplied.
    builder.correctErrors()
    return builder.build()
}
