/*
 * Reads one JSON destination object into a DestinationConfiguration; its only known key, s3, holds
 * a nested object.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DestinationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDestinationConfigurationDocument(deserializer: Deserializer): DestinationConfiguration {
    val builder = DestinationConfiguration.Builder()
    val S3_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader is given the same deserializer and consumes the whole s3
                // object, so the loop resumes at the next key of the outer object. A repeated s3
                // key replaces the earlier value.
                S3_DESCRIPTOR.index -> builder.s3 = deserializeS3DestinationConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
