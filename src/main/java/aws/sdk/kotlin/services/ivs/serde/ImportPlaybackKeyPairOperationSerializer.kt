/*
 * Builds the ImportPlaybackKeyPair request. The serializer class sets method POST and the fixed
 * path /ImportPlaybackKeyPair, then takes its JSON body from
 * serializeImportPlaybackKeyPairOperationBody, which writes name, publicKeyMaterial and tags.
 * Unlike the GetStreamSession body, this struct is opened with beginStruct and must be closed
 * explicitly with endStruct.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class ImportPlaybackKeyPairOperationSerializer : HttpSerializer.NonStreaming<ImportPlaybackKeyPairRequest> {
    override fun serialize(context: ExecutionContext, input: ImportPlaybackKeyPairRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/ImportPlaybackKeyPair"
        }

        val payload = serializeImportPlaybackKeyPairOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type application/json is added only for a non-Empty body and never overrides a
        // header that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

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
        // A null name is omitted from the JSON, while publicKeyMaterial is always written.
        input.name?.let { field(NAME_DESCRIPTOR, it) }

        field(PUBLICKEYMATERIAL_DESCRIPTOR, input.publicKeyMaterial)

        // tags becomes a nested JSON object: for example, mapOf("env" to "dev") is written as
        // "tags":{"env":"dev"}. A null map writes no tags key at all.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach {
                    entry(it.key, it.value)
                }
            }
        }

        // Without this call, the JSON object opened by beginStruct is left open when toByteArray
        // reads the serializer.
        endStruct()
    }

    return serializer.toByteArray()
}
