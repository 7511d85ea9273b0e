/*
 * Writes a RenditionConfiguration as a JSON object with the keys "renditionSelection" and
 * "renditions", writing each value's value property as a string. Both fields are optional: a null
 * property writes no key, so the object can come out empty.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.RenditionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRenditionConfigurationDocument(serializer: Serializer, input: RenditionConfiguration) {
    val RENDITIONSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("renditionSelection"))
    val RENDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("renditions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RENDITIONSELECTION_DESCRIPTOR)
        field(RENDITIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.renditionSelection?.let { field(RENDITIONSELECTION_DESCRIPTOR, it.value) }
        // A non-null list is always written, even when empty, which gives "renditions": []. A list
        // of two entries gives a two-string array in list order.
        input.renditions?.let {
            listField(RENDITIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0.value)
                }
            }
        }
    }
}
