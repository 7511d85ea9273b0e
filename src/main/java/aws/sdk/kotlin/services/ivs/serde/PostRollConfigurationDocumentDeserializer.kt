/*
 * Reads one JSON object into a PostRollConfiguration. Field descriptors are built on each call and
 * registered in an object descriptor. Each key is matched against them while a builder collects
 * the values, and the builder is corrected and built only after the whole object has been read.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.PostRollConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePostRollConfigurationDocument(deserializer: Deserializer): PostRollConfiguration {
    val builder = PostRollConfiguration.Builder()
    val DURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("durationSeconds"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATIONSECONDS_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next known key, or null once the object
            // ends. Unknown keys are skipped. A key seen twice is assigned twice, so its last
            // value stays; durationSeconds is read as an Int because its descriptor kind is
            // Integer.
            when (findNextFieldIndex()) {
                DURATIONSECONDS_DESCRIPTOR.index -> builder.durationSeconds = deserializeInt()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
