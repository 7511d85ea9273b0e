/*
 * Reads one JSON object into a MediaTailorPlaybackConfiguration, taking only
 * playbackConfigurationArn and skipping every other key until the object ends.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.MediaTailorPlaybackConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Descriptors are created fresh on each call and matched to JSON keys through OBJ_DESCRIPTOR.
 */
internal fun deserializeMediaTailorPlaybackConfigurationDocument(deserializer: Deserializer): MediaTailorPlaybackConfiguration {
    val builder = MediaTailorPlaybackConfiguration.Builder()
    val PLAYBACKCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("playbackConfigurationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLAYBACKCONFIGURATIONARN_DESCRIPTOR)
    }
    // An empty object {} ends at once and leaves playbackConfigurationArn unset; the configuration
    // is still built.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated playbackConfigurationArn key overwrites the value read first.
                PLAYBACKCONFIGURATIONARN_DESCRIPTOR.index -> builder.playbackConfigurationArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
