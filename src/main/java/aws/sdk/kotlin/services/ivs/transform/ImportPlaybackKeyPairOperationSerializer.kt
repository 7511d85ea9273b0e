/*
 * Turns an ImportPlaybackKeyPairRequest into an HTTP POST to /ImportPlaybackKeyPair with a JSON
 * body. The serializer class sets the method and path, then calls the body function, which writes
 * name, publicKeyMaterial and tags as one JSON object and returns its bytes. The class attaches
 * those bytes as the body and adds a JSON content type.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class ImportPlaybackKeyPairOperationSerializer : HttpSerialize<ImportPlaybackKeyPairRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ImportPlaybackKeyPairRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ImportPlaybackKeyPair"
        }
        // The request fields travel only in this JSON body; none go into the path, query or
        // headers.
        val payload = serializeImportPlaybackKeyPairOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeImportPlaybackKeyPairOperationBody(context: ExecutionContext, input: ImportPlaybackKeyPairRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call, and each JsonSerialName gives the key used in the
    // output object.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PUBLICKEYMATERIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("publicKeyMaterial"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PUBLICKEYMATERIAL_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are skipped, so their keys are absent from the JSON rather than written as
        // null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.publicKeyMaterial?.let { field(PUBLICKEYMATERIAL_DESCRIPTOR, it) }
        // A null tags map leaves out the key, while an empty map still writes tags as an object
        // with no entries.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
