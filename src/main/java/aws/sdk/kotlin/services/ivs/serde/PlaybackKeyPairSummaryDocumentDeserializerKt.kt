/*
 * Reads one JSON object into a PlaybackKeyPairSummary, taking arn, name and a tags map. It uses
 * the same key-by-key loop as the full key-pair reader but has no fingerprint field. Any key not
 * listed, fingerprint included, is skipped, and the builder runs correctErrors before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PlaybackKeyPairSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePlaybackKeyPairSummaryDocument(deserializer: Deserializer): PlaybackKeyPairSummary {
    val builder = PlaybackKeyPairSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A fresh map is built for each "tags" key, so {} yields an empty map and a later
                // "tags" key replaces an earlier one.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR).run {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null tag value aborts parsing with a DeserializationException rather
                        // than being dropped or stored.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        }
                        val v0 = deserializeString()
                        // Duplicate tag keys keep the last value read.
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
