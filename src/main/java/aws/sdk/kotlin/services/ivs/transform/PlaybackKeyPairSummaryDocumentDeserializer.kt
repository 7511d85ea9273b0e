/*
 * Reads a JSON object into a PlaybackKeyPairSummary. It matches arn, name and tags through
 * descriptors registered in one object descriptor and copies each value into a builder. The loop
 * finds the next field index, dispatches on it, skips unknown fields and stops when the index is
 * null. No fingerprint descriptor is registered, so a fingerprint in the payload falls through to
 * skipValue.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.PlaybackKeyPairSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePlaybackKeyPairSummaryDocument(deserializer: Deserializer): PlaybackKeyPairSummary {
    val builder = PlaybackKeyPairSummary.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(nameDescriptor)
        field(tagsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                // A fresh map is built each time tags is read. If tags appears twice, the later
                // map replaces the earlier one on the builder.
                tagsDescriptor.index -> builder.tags = deserializer.deserializeMap(tagsDescriptor) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        if (nextHasValue()) {
                            col0[key0] = deserializeString()
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole struct has been read, so it sees every field the
    // payload supplied.
    builder.correctErrors()
    return builder.build()
}
