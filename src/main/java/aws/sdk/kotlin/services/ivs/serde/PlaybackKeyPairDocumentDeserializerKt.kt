/*
 * Reads one JSON object into a PlaybackKeyPair, mapping arn, fingerprint and name to strings and
 * tags to a string map. It walks the object key by key through findNextFieldIndex until it returns
 * null. Unrecognised keys are skipped, so extra response fields do not stop parsing. The builder
 * then runs correctErrors before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PlaybackKeyPair
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePlaybackKeyPairDocument(deserializer: Deserializer): PlaybackKeyPair {
    val builder = PlaybackKeyPair.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val FINGERPRINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fingerprint"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(FINGERPRINT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                FINGERPRINT_DESCRIPTOR.index -> builder.fingerprint = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Tags are read through the outer deserializer into a new map, so an empty object
                // gives an empty map rather than null. A second "tags" key would replace the whole
                // map.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR).run {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A tag whose value is JSON null fails the whole parse. For example,
                        // {"tags":{"a":null}} throws instead of storing a null entry.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        }
                        val v0 = deserializeString()
                        // A repeated tag key overwrites the earlier entry, so {"a":"1","a":"2"}
                        // ends up as {"a":"2"}.
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been consumed, so it sees every field
    // that was present in the input.
    builder.correctErrors()
    return builder.build()
}
