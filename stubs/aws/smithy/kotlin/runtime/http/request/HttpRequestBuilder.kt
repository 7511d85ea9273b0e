// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

/**
 * The parts of an HTTP request that a serializer fills in.
 */
class HttpRequestBuilder {
    var method: HttpMethod? = null
    var body: HttpBody = HttpBody.Empty
    val headers = Headers()
    val url = UrlBuilder()
}

class UrlBuilder {
    val path = PathBuilder()
}

class PathBuilder {
    /** The path as sent, already percent-encoded. */
    var encoded: String = ""

    /** Sets the path from the segments the block adds, each already encoded. */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("") { "/$it" }
    }
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
