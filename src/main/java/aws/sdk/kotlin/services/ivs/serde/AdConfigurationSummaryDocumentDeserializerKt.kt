/*
 * Reads a JSON object into an AdConfigurationSummary using the same key set as the full ad
 * configuration: arn, name, mediaTailorPlaybackConfigurations, postRollConfiguration and tags.
 * Descriptors bind each key to an index, and the deserializeStruct loop matches the index returned
 * for each key. It reads strings directly and hands list elements and the post-roll object to
 * their own document readers over the same deserializer. Keys outside this set are skipped, and
 * the builder is corrected and built once the object ends.
 */
@file:JvmName("AdConfigurationSummaryDocumentDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AdConfigurationSummary
import aws.sdk.kotlin.services.ivs.model.MediaTailorPlaybackConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeAdConfigurationSummaryDocument(deserializer: Deserializer): AdConfigurationSummary {
    val builder = AdConfigurationSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val MEDIATAILORPLAYBACKCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mediaTailorPlaybackConfigurations"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val POSTROLLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("postRollConfiguration"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Only keys registered here can be matched below; any other key in the JSON reaches the else
    // branch and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(MEDIATAILORPLAYBACKCONFIGURATIONS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(POSTROLLCONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // For example, a list of two objects yields two entries in col0, in JSON order,
                // while a null anywhere in the list aborts the whole response with
                // DeserializationException.
                MEDIATAILORPLAYBACKCONFIGURATIONS_DESCRIPTOR.index -> builder.mediaTailorPlaybackConfigurations = deserializer.deserializeList(MEDIATAILORPLAYBACKCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<MediaTailorPlaybackConfiguration>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'mediaTailorPlaybackConfigurations'.") }
                        val el0 = deserializeMediaTailorPlaybackConfigurationDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                POSTROLLCONFIGURATION_DESCRIPTOR.index -> builder.postRollConfiguration = deserializePostRollConfigurationDocument(deserializer)
                // Tags become a string map. Given {"a":"1","a":"2"} the result holds a=2, and a
                // null value aborts parsing.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String,String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                        val value0 = deserializeString()
                        col0[key0] = value0
                    }
                    col0
                }
                // findNextFieldIndex yields null once the object's closing brace is reached, which
                // ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder just before build, after every key present in the JSON has
    // been applied.
    builder.correctErrors()
    return builder.build()
}
