/*
 * Reads one ThumbnailConfiguration object from a Deserializer that the caller supplies and maps
 * four JSON keys to builder properties. recordingMode and resolution are read as strings and
 * converted through their enum types' fromValue. storage is read as a list of enum strings, and
 * targetIntervalSeconds is read as a long. Unknown keys are skipped, missing keys leave their
 * builder fields unset, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.RecordingMode
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfiguration
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfigurationResolution
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfigurationStorage
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Takes a Deserializer instead of raw bytes, so it reads from whatever position the caller's
 * deserializer is at.
 */
internal fun deserializeThumbnailConfigurationDocument(deserializer: Deserializer): ThumbnailConfiguration {
    val builder = ThumbnailConfiguration.Builder()
    val RECORDINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recordingMode"))
    // resolution is declared as an Enum kind while recordingMode is a String kind, yet both values
    // are read with deserializeString below.
    val RESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resolution"))
    val STORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("storage"))
    val TARGETINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("targetIntervalSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECORDINGMODE_DESCRIPTOR)
        field(RESOLUTION_DESCRIPTOR)
        field(STORAGE_DESCRIPTOR)
        field(TARGETINTERVALSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RECORDINGMODE_DESCRIPTOR.index -> builder.recordingMode = RecordingMode.fromValue(deserializeString())
                RESOLUTION_DESCRIPTOR.index -> builder.resolution = ThumbnailConfigurationResolution.fromValue(deserializeString())
                STORAGE_DESCRIPTOR.index -> {
                    // The list keeps elements in their JSON order, and an empty JSON array yields
                    // an empty list that is still assigned.
                    val col0 = mutableListOf<ThumbnailConfigurationStorage>()
                    deserializer.deserializeList(STORAGE_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // A null element is not added. It throws instead, so a list such as
                            // [x, null] fails the whole deserialization.
                            val el0 = if (nextHasValue()) {
                                ThumbnailConfigurationStorage.fromValue(deserializeString())
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'storage'." )
                            }
                            col0.add(el0)
                        }
                    }
                    // Assigned only after the list is complete, so a repeated "storage" key
                    // replaces the earlier list.
                    builder.storage = col0
                }
                TARGETINTERVALSECONDS_DESCRIPTOR.index -> builder.targetIntervalSeconds = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so it acts on every field that was read.
    builder.correctErrors()
    return builder.build()
}
