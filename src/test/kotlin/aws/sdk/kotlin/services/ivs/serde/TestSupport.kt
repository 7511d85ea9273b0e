/*
 * Shared helpers for the serde tests. Because deserialize takes its headers as a vararg after
 * status, a caller that passes headers must also pass the status, as 200 or 400.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.assertEquals

/** Serializes the input and checks the method, path, Content-Type and exact JSON body. */
fun <T> assertRequest(serializer: HttpSerializer.NonStreaming<T>, input: T, path: String, json: String) {
    val request = serializer.serialize(ExecutionContext(), input)
    assertEquals(HttpMethod.POST, request.method)
    assertEquals(path, request.url.path.encoded)
    assertEquals("application/json", request.headers["Content-Type"])
    // The cast throws if the serializer left the body empty, which also fails the test.
    assertEquals(json, String((request.body as HttpBody.Bytes).bytes))
}

/** Runs the deserializer on a response with this status, JSON payload and headers. */
fun <T> deserialize(
    deserializer: HttpDeserializer.NonStreaming<T>,
    json: String?,
    status: Int = 200,
    vararg headers: Pair<String, String>,
): T {
    // A null json gives a null payload and an empty body. An empty string also gives an empty
    // body, since fromBytes maps no bytes to Empty, while the payload stays a zero-length array.
    val payload = json?.toByteArray()
    val response = HttpResponse(HttpStatusCode(status), Headers(*headers), payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)
    // The same bytes go in twice, as the response body and as the already-read payload, so the
    // deserializer sees one consistent body.
    return deserializer.deserialize(ExecutionContext(), HttpCall(response), payload)
}
