/*
 * Models one page of stream session results as an immutable value created through the nested
 * Builder, via the companion invoke or copy. The constructor requires streamSessions and throws
 * IllegalArgumentException when it is null, while nextToken may be absent.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListStreamSessionsResponse private constructor(builder: Builder) {
    /**
     * If there are more stream sessions than maxResults, use nextToken in the request to get
     * the next set.
     */
    val nextToken: String? = builder.nextToken
    /**
     * List of stream sessions.
     */
    val streamSessions: List<aws.sdk.kotlin.services.ivs.model.StreamSessionSummary> = requireNotNull(builder.streamSessions) { "A non-null value must be provided for streamSessions" }

    override fun toString(): String = buildString {
        append("ListStreamSessionsResponse(")
        append("nextToken=$nextToken,")
        append("streamSessions=$streamSessions)")
    }

    override fun hashCode(): Int {
        // Hashes nextToken first, using 0 for null, then multiplies by 31 and adds the list hash,
        // which reflects every element and its position.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + streamSessions.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListStreamSessionsResponse

        if (nextToken != other.nextToken) return false
        if (streamSessions != other.streamSessions) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListStreamSessionsResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListStreamSessionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var streamSessions: List<aws.sdk.kotlin.services.ivs.model.StreamSessionSummary>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListStreamSessionsResponse) : this() {
            this.nextToken = x.nextToken
            // Keeps a reference to the existing list rather than a new one, so copy shares it
            // until the block assigns another.
            this.streamSessions = x.streamSessions
        }

        @PublishedApi
        internal fun build(): ListStreamSessionsResponse = ListStreamSessionsResponse(this)

        internal fun correctErrors(): Builder {
            // Substitutes an empty list for a missing one, letting build succeed when the session
            // list was never set.
            if (streamSessions == null) streamSessions = emptyList()
            return this
        }
    }
}
