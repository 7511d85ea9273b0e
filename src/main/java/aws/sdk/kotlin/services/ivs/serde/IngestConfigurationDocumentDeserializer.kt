/*
 * Reads one JSON object into an IngestConfiguration. The "audio" and "video" descriptors let the
 * struct reader map each key to a field index. Each matched nested object goes to its own document
 * deserializer. Unknown keys are skipped, and the builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.IngestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIngestConfigurationDocument(deserializer: Deserializer): IngestConfiguration {
    val builder = IngestConfiguration.Builder()
     val AUDIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("audio"))

     val VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("video"))

     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(AUDIO_DESCRIPTOR)
         field(VIDEO_DESCRIPTOR)
     }

     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@while (true) {
             when (findNextFieldIndex()) {
                AUDIO_DESCRIPTOR.index -> builder.audio = deserializeAudioConfigurationDocument(deserializer)
                VIDEO_DESCRIPTOR.index -> builder.video = deserializeVideoConfigurationDocument(deserializer)
                // findNextFieldIndex returns null once the object has no more keys, which ends the
                // loop. Any unmatched index falls to skipValue, so an unknown key is consumed
                // rather than stalling the reader.
                null -> break@loop
                else -> skipValue()
             }
         }
    }

    builder.correctErrors()
    return builder.build()
}
