/*
 * Runs one pass through each side of the IVS serde classes. main serializes a CreateChannelRequest
 * and prints the method, encoded path and body, then deserializes a canned 200 payload and prints
 * the result. Finally it feeds a 409 payload to a deserializer inside try. call builds each fake
 * HttpCall, and every step gets its own fresh ExecutionContext.
 */
import aws.sdk.kotlin.services.ivs.model.CreateChannelRequest
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.serde.CreateChannelOperationDeserializer
import aws.sdk.kotlin.services.ivs.serde.CreateChannelOperationSerializer
import aws.sdk.kotlin.services.ivs.serde.DeleteChannelOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

fun main() {
    // A request model becomes an HTTP request.
    val request = CreateChannelOperationSerializer().serialize(ExecutionContext(), CreateChannelRequest {
        name = "demo"
        tags = mapOf("team" to "video")
    })
    // The cast requires the serializer to return an in-memory HttpBody.Bytes; any other body kind
    // throws ClassCastException here.
    println("${request.method} ${request.url.path.encoded} ${String((request.body as HttpBody.Bytes).bytes)}")

    // A 200 response payload becomes the response model.
    val created = """{"channel":{"arn":"arn:example:channel/demo","name":"demo","type":"STANDARD"},"streamKey":{"value":"sk-demo"}}"""
    println(CreateChannelOperationDeserializer().deserialize(ExecutionContext(), call(200, created), created.toByteArray()))

    // An error response becomes the modeled exception.
    val conflict = """{"exceptionMessage":"The channel is live."}"""
    // The catch is typed to IvsException, so a subclass such as ConflictException lands there; its
    // simple class name and message are printed.
    try {
        DeleteChannelOperationDeserializer().deserialize(
            ExecutionContext(), call(409, conflict, "x-amzn-ErrorType" to "ConflictException"), conflict.toByteArray(),
        )
    } catch (e: IvsException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}

/**
 * The same JSON goes into the response body here and is also passed by main as the separate
 * payload bytes, so both copies match. Headers are spread from the pairs, and there are none by
 * default.
 */
private fun call(status: Int, json: String, vararg headers: Pair<String, String>) =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers(*headers), HttpBody.fromBytes(json.toByteArray())))
