/*
 * Reads one JSON object into a StreamSession. Nested objects go to other document readers, while
 * strings and timestamps are read in place. Every nested reader receives the same deserializer, so
 * each consumes its sub-object from the current position and returns before the loop asks for the
 * next field. Timestamps are parsed as ISO 8601, truncatedEvents is collected into a list of
 * StreamEvent, unknown fields are skipped, and the builder is built once the object has been read.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.StreamEvent
import aws.sdk.kotlin.services.ivs.model.StreamSession
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeStreamSessionDocument(deserializer: Deserializer): StreamSession {
      val builder = StreamSession.Builder()
      val CHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("channel"))
      val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
      val INGESTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ingestConfiguration"))
      val INGESTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ingestConfigurations"))
      val RECORDINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("recordingConfiguration"))
      val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
      val STREAMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamId"))
      val TRUNCATEDEVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("truncatedEvents"))
     
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
          field(CHANNEL_DESCRIPTOR)
          field(ENDTIME_DESCRIPTOR)
          field(INGESTCONFIGURATION_DESCRIPTOR)
          field(INGESTCONFIGURATIONS_DESCRIPTOR)
          field(RECORDINGCONFIGURATION_DESCRIPTOR)
          field(STARTTIME_DESCRIPTOR)
          field(STREAMID_DESCRIPTOR)
          field(TRUNCATEDEVENTS_DESCRIPTOR)
     
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
          loop@while (true) {
              when(findNextFieldIndex()) {
              	// The channel object is read from the same deserializer, so the next
              	// findNextFieldIndex call continues from wherever deserializeChannelDocument
              	// stopped reading.
              	CHANNEL_DESCRIPTOR.index -> builder.channel = deserializeChannelDocument(deserializer) 
      // endTime and startTime both use the ISO 8601 timestamp format rather than any other format
      // TimestampFormat offers.
      ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.ISO_8601)
      INGESTCONFIGURATION_DESCRIPTOR.index -> builder.ingestConfiguration = deserializeIngestConfigurationDocument(deserializer) 
      // ingestConfiguration and ingestConfigurations are separate keys with separate readers.
      // Either, both or neither may appear, and each fills only its own builder property.
      INGESTCONFIGURATIONS_DESCRIPTOR.index -> builder.ingestConfigurations = deserializeIngestConfigurationsDocument(deserializer) 
      RECORDINGCONFIGURATION_DESCRIPTOR.index -> builder.recordingConfiguration = deserializeRecordingConfigurationDocument(deserializer) 
      STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.ISO_8601)
      STREAMID_DESCRIPTOR.index -> builder.streamId = deserializeString()
      // Events are added in input order, so the list keeps the order of the JSON array; an empty
      // array yields an empty list.
      TRUNCATEDEVENTS_DESCRIPTOR.index -> builder.truncatedEvents =
          deserializer.deserializeList(TRUNCATEDEVENTS_DESCRIPTOR) {
              val col0 = mutableListOf<StreamEvent>()
              while (hasNextElement()) {
                  // A null element throws a DeserializationException, so a single null event fails
                  // the whole session rather than being dropped from the list.
                  val el0 = if (nextHasValue()) { deserializeStreamEventDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'truncatedEvents'.") }
                  col0.add(el0)
              }
              col0
          }
     
                    // A null index ends the loop once the object has no more fields. Any other
                    // unmatched index is an unknown key whose value is skipped.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    // correctErrors runs only after every field has been consumed, immediately before build
    // produces the StreamSession.
    builder.correctErrors()
    return builder.build()
}
