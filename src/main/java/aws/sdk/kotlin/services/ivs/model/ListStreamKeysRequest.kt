/*
 * Models a request to list stream keys for one channel as an immutable value that can only be
 * created through the nested Builder. The companion invoke applies a DSL block to a new Builder,
 * and copy starts a Builder from an existing request. The private constructor reads each builder
 * field once and throws IllegalArgumentException when channelArn is null.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListStreamKeysRequest private constructor(builder: Builder) {
    /**
     * Channel ARN used to filter the list.
     */
    val channelArn: String = requireNotNull(builder.channelArn) { "A non-null value must be provided for channelArn" }
    /**
     * Maximum number of streamKeys to return.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The first streamKey to retrieve. This is used for pagination; see the nextToken
     * response field.
     */
    val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListStreamKeysRequest(")
        append("channelArn=$channelArn,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    /**
     * Combines the fields with factor 31 in declaration order. A null maxResults counts as 0, so
     * maxResults 0 and null hash alike, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = channelArn.hashCode()
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListStreamKeysRequest

        if (channelArn != other.channelArn) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The original request is left untouched, and setting channelArn to null inside the block
     * makes build throw.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListStreamKeysRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListStreamKeysRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var channelArn: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListStreamKeysRequest) : this() {
            this.channelArn = x.channelArn
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListStreamKeysRequest = ListStreamKeysRequest(this)

        /**
         * Turns a missing channelArn into an empty string so that build will not throw, and leaves
         * the other fields as set.
         */
        internal fun correctErrors(): Builder {
            if (channelArn == null) channelArn = ""
            return this
        }
    }
}
