/*
 * Reads one JSON playback restriction policy into a PlaybackRestrictionPolicy. Six descriptors are
 * registered in OBJ_DESCRIPTOR. The struct walk then dispatches each key: the two string arrays go
 * into new lists, the tags object into a new map, and the scalars straight into the builder. The
 * builder is built once the object ends.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PlaybackRestrictionPolicy
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PlaybackRestrictionPolicy JSON object; a null list element or tag value throws.
 */
internal fun deserializePlaybackRestrictionPolicyDocument(deserializer: Deserializer): PlaybackRestrictionPolicy {
    val builder = PlaybackRestrictionPolicy.Builder()
    val ALLOWEDCOUNTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowedCountries"))
    val ALLOWEDORIGINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowedOrigins"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ENABLESTRICTORIGINENFORCEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableStrictOriginEnforcement"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDCOUNTRIES_DESCRIPTOR)
        field(ALLOWEDORIGINS_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(ENABLESTRICTORIGINENFORCEMENT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is read with the outer deserializer. Elements are appended in array
                // order and duplicates are kept, so ["US","CA","US"] gives a three-element list,
                // and [] gives an empty list rather than null.
                ALLOWEDCOUNTRIES_DESCRIPTOR.index -> builder.allowedCountries = deserializer.deserializeList(ALLOWEDCOUNTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // nextHasValue is tested first, so a JSON null element throws with the
                        // list's name instead of being read as text.
                        val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'allowedCountries'.") }
                        col0.add(el0)
                    }
                    col0
                }
                // This follows the same pattern as allowedCountries with its own fresh list; col0
                // here is local to this lambda, so the two lists never share storage.
                ALLOWEDORIGINS_DESCRIPTOR.index -> builder.allowedOrigins = deserializer.deserializeList(ALLOWEDORIGINS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'allowedOrigins'.") }
                        col0.add(el0)
                    }
                    col0
                }
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The boolean is read only when the key is present; otherwise the builder field
                // keeps its default.
                ENABLESTRICTORIGINENFORCEMENT_DESCRIPTOR.index -> builder.enableStrictOriginEnforcement = deserializeBoolean()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Entries go into a fresh map. A repeated key keeps its last value, so
                // {"k":"a","k":"b"} gives k→"b", and {} gives an empty map.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                        map0[k0] = v0
                    }
                    map0
                }
                // Null ends the walk; any unregistered key falls to skipValue, so it is consumed
                // and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only if no element or value threw during the walk.
    builder.correctErrors()
    return builder.build()
}
