/*
 * Models a request to list stream sessions for one channel as an immutable value built only
 * through the nested Builder. Callers either pass a DSL block to the companion invoke or call copy
 * on an existing request. The constructor copies the builder fields once, and it throws
 * IllegalArgumentException if channelArn is still null at build time.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListStreamSessionsRequest private constructor(builder: Builder) {
    /**
     * Channel ARN used to filter the list.
     */
    val channelArn: String = requireNotNull(builder.channelArn) { "A non-null value must be provided for channelArn" }
    /**
     * Maximum number of streams to return.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The first stream to retrieve. This is used for pagination; see the nextToken response
     * field.
     */
    val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListStreamSessionsRequest(")
        append("channelArn=$channelArn,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = channelArn.hashCode()
        // A null maxResults adds 0. For example, channelArn "a" with both optional fields null
        // gives 31 * 31 * "a".hashCode().
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListStreamSessionsRequest

        if (channelArn != other.channelArn) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Builds a new request from this one's values plus the block's changes, and the same null
     * check on channelArn applies.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListStreamSessionsRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListStreamSessionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var channelArn: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListStreamSessionsRequest) : this() {
            this.channelArn = x.channelArn
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListStreamSessionsRequest = ListStreamSessionsRequest(this)

        /**
         * Fills a null channelArn with an empty string and returns this builder for chaining.
         * maxResults and nextToken may stay null.
         */
        internal fun correctErrors(): Builder {
            if (channelArn == null) channelArn = ""
            return this
        }
    }
}
