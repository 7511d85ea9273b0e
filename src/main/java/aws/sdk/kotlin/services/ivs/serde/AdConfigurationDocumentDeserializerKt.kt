/*
 * Turns a JSON object into an AdConfiguration. Field descriptors tie JSON keys to indexes, and
 * deserializeStruct walks the keys, sending each one to a string read, a list of
 * MediaTailorPlaybackConfiguration objects, a nested post-roll struct or a string-to-string tag
 * map. Unknown keys are skipped. The nested readers use the same deserializer, so they consume
 * tokens from the same stream in place. After the loop the builder goes through correctErrors and
 * is built.
 */
@file:JvmName("AdConfigurationDocumentDeserializerKt")

package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AdConfiguration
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

public fun deserializeAdConfigurationDocument(deserializer: Deserializer): AdConfiguration {
    val builder = AdConfiguration.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val MEDIATAILORPLAYBACKCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mediaTailorPlaybackConfigurations"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val POSTROLLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("postRollConfiguration"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Each field() call registers a key so that findNextFieldIndex can report its descriptor's
    // index when that key appears.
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
                // Each list element is read by deserializeMediaTailorPlaybackConfigurationDocument
                // on the shared deserializer. A JSON null element throws instead of being added,
                // so the list never holds nulls.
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
                // Keys come from key(), and a null value throws. A repeated key keeps the later
                // value because col0[key0] overwrites the earlier one.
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
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called once all keys are consumed, so any field absent from the JSON is still unset when it
    // runs.
    builder.correctErrors()
    return builder.build()
}
