/*
 * Models one page of stream key results as an immutable value built through the nested Builder,
 * using the same invoke and copy paths as the request types. streamKeys is required, and the
 * constructor throws IllegalArgumentException when it is null. nextToken is optional.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListStreamKeysResponse private constructor(builder: Builder) {
    /**
     * If there are more streamKeys than maxResults, use nextToken in the request to get the next
     * set.
     */
    val nextToken: String? = builder.nextToken
    /**
     * List of stream keys.
     */
    val streamKeys: List<aws.sdk.kotlin.services.ivs.model.StreamKeySummary> = requireNotNull(builder.streamKeys) { "A non-null value must be provided for streamKeys" }

    override fun toString(): String = buildString {
        append("ListStreamKeysResponse(")
        append("nextToken=$nextToken,")
        append("streamKeys=$streamKeys)")
    }

    /**
     * Starts from nextToken's hash, or 0 when it is null, then folds in the list hash, which
     * depends on each element's hashCode and on their order.
     */
    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + streamKeys.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListStreamKeysResponse

        if (nextToken != other.nextToken) return false
        if (streamKeys != other.streamKeys) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListStreamKeysResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListStreamKeysResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var streamKeys: List<aws.sdk.kotlin.services.ivs.model.StreamKeySummary>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListStreamKeysResponse) : this() {
            this.nextToken = x.nextToken
            // Assigns the same list reference, so a copied response holds the original's list
            // unless the block replaces it.
            this.streamKeys = x.streamKeys
        }

        @PublishedApi
        internal fun build(): ListStreamKeysResponse = ListStreamKeysResponse(this)

        internal fun correctErrors(): Builder {
            // An absent list becomes an empty one, so build succeeds even when no stream keys were
            // set.
            if (streamKeys == null) streamKeys = emptyList()
            return this
        }
    }
}
