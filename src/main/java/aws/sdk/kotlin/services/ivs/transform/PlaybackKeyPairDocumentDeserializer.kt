/*
 * Reads a JSON object into a PlaybackKeyPair. It builds descriptors for arn, fingerprint, name and
 * tags, registers them in one object descriptor, then walks the struct field by field and assigns
 * each recognised value to a builder. Fields it does not recognise are skipped, and the tags map
 * keeps only entries whose values are non-null strings. After the loop the builder goes through
 * correctErrors and then build.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.PlaybackKeyPair
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePlaybackKeyPairDocument(deserializer: Deserializer): PlaybackKeyPair {
    val builder = PlaybackKeyPair.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val fingerprintDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fingerprint"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The when branches below match findNextFieldIndex against these descriptors' indexes, so each
    // field must be registered here to be read.
    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(fingerprintDescriptor)
        field(nameDescriptor)
        field(tagsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                fingerprintDescriptor.index -> builder.fingerprint = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                // For example, {"a":"x","b":null} yields tags {a=x}. Key b is read and its null is
                // consumed, but nothing is stored for it.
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
                // A null index means no fields remain and the loop ends. Any other unmatched index
                // is consumed by skipValue, so extra fields in the payload do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
