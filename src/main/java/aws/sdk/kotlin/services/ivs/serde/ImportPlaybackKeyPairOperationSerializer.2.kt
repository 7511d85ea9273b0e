package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeImportPlaybackKeyPairOperationBody(context: ExecutionContext, input: ImportPlaybackKeyPairRequest): ByteArray {
    val serializer = JsonSerializer()

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val PUBLICKEYMATERIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("publicKeyMaterial"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PUBLICKEYMATERIAL_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // name is optional. When it is null the key is left out of the JSON entirely rather than
        // written as null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }

        // publicKeyMaterial is written unconditionally, with no null check.
        field(PUBLICKEYMATERIAL_DESCRIPTOR, input.publicKeyMaterial)

        // The tags object is emitted only when the map is non-null. An empty map still produces
        // "tags": {}.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags?.forEach {
                    entry(it.key, it.value)
                }
            }
        }

        endStruct()
    }

    return serializer.toByteArray()
}
