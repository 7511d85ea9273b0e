/*
 * Reads one JSON object into an IngestConfigurations, where "audioConfigurations" and
 * "videoConfigurations" are arrays of nested objects. The struct loop maps each key to a
 * descriptor index. For a matched key, the array is read element by element, and each element is
 * passed to the audio or video document deserializer. Unknown keys are skipped, and correctErrors
 * runs on the builder before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AudioConfiguration
import aws.sdk.kotlin.services.ivs.model.IngestConfigurations
import aws.sdk.kotlin.services.ivs.model.VideoConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIngestConfigurationsDocument(deserializer: Deserializer): IngestConfigurations {
    val builder = IngestConfigurations.Builder()
     val AUDIOCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("audioConfigurations"))

     val VIDEOCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("videoConfigurations"))

     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(AUDIOCONFIGURATIONS_DESCRIPTOR)
         field(VIDEOCONFIGURATIONS_DESCRIPTOR)
     }

     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@while (true) {
             when (findNextFieldIndex()) {
                AUDIOCONFIGURATIONS_DESCRIPTOR.index -> {
                    // A fresh list is made for each occurrence of the key, so if the key appears
                    // twice, the later list replaces the earlier one instead of extending it.
                    val col0 = mutableListOf<AudioConfiguration>()
                    deserializer.deserializeList(AUDIOCONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array element aborts the whole parse with a
                            // DeserializationException; it is never dropped or stored as null.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'audioConfigurations'.")
                            col0.add(deserializeAudioConfigurationDocument(deserializer))
                        }
                    }
                    // Assigned only after the whole array is read. An empty array still sets an
                    // empty list, whereas an absent key leaves the property untouched.
                    builder.audioConfigurations = col0
                }
                VIDEOCONFIGURATIONS_DESCRIPTOR.index -> {
                    val col1 = mutableListOf<VideoConfiguration>()
                    deserializer.deserializeList(VIDEOCONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'videoConfigurations'.")
                            col1.add(deserializeVideoConfigurationDocument(deserializer))
                        }
                    }
                    builder.videoConfigurations = col1
                }
                null -> break@loop
                else -> skipValue()
             }
         }
    }

    builder.correctErrors()
    return builder.build()
}
