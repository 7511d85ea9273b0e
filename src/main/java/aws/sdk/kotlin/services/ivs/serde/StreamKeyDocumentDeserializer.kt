/*
 * Reads one JSON object into a StreamKey. Four field descriptors name the keys arn, channelArn,
 * tags and value, and an object descriptor groups them. Inside deserializeStruct, a loop asks for
 * the next known field, stores it on a StreamKey.Builder and stops when no field remains. Keys it
 * does not recognise are skipped, and the builder is built only once the object has been fully
 * read.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.StreamKey
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeStreamKeyDocument(deserializer: Deserializer): StreamKey {
      val builder = StreamKey.Builder()
      val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
      val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelArn"))
      val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
      val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))
     
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
          field(ARN_DESCRIPTOR)
          field(CHANNELARN_DESCRIPTOR)
          field(TAGS_DESCRIPTOR)
          field(VALUE_DESCRIPTOR)
     
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
          loop@while (true) {
              when(findNextFieldIndex()) {
              	ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
      CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
      // Tags are read as a string-to-string map. An empty JSON object yields an empty map, and a
      // repeated key keeps its last value because each entry is assigned by key.
      TAGS_DESCRIPTOR.index -> builder.tags =
          deserializer.deserializeMap(TAGS_DESCRIPTOR) {
              val map0 = mutableMapOf<String, String>()
              while (hasNextEntry()) {
                  val k0 = key()
                  // A tag whose value is JSON null stops the whole read with a
                  // DeserializationException rather than being stored or dropped.
                  val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'tags'.") }
                  map0[k0] = v0
              }
              map0
          }
      VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
     
                    // A null index means the object has no more fields and ends the loop. Any
                    // other unmatched index is an unknown field, and its value is skipped so
                    // parsing can continue.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    // correctErrors runs after every field has been read and before build, so it sees the complete
    // set of parsed values.
    builder.correctErrors()
    return builder.build()
}
