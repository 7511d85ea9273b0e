/*
 * Reads one JSON object into a StreamKeySummary in the same way as the StreamKey reader, but with
 * only arn, channelArn and tags. deserializeStruct drives a loop that routes each recognised field
 * to the matching builder property and ends when no field is left. A field absent from the input
 * leaves its builder property untouched.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.StreamKeySummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeStreamKeySummaryDocument(deserializer: Deserializer): StreamKeySummary {
      val builder = StreamKeySummary.Builder()
      val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
      val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelArn"))
      val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
     
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
          field(ARN_DESCRIPTOR)
          field(CHANNELARN_DESCRIPTOR)
          field(TAGS_DESCRIPTOR)
     
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
          loop@while (true) {
              when(findNextFieldIndex()) {
              	ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
      CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
      // Tags become a mutable string map filled entry by entry, so a repeated key overwrites the
      // earlier value and an empty object gives an empty map.
      TAGS_DESCRIPTOR.index -> builder.tags =
          deserializer.deserializeMap(TAGS_DESCRIPTOR) {
              val map0 = mutableMapOf<String, String>()
              while (hasNextEntry()) {
                  val k0 = key()
                  // A null tag value is refused with a DeserializationException, which aborts
                  // reading the whole summary.
                  val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                  map0[k0] = v0
              }
              map0
          }
     
                    // A null index ends the object. Any other index is skipped; for example, a
                    // value key, which this summary does not declare, falls through to skipValue.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    // correctErrors is called only after the loop finishes and before build, so it acts on the
    // fully read fields.
    builder.correctErrors()
    return builder.build()
}
