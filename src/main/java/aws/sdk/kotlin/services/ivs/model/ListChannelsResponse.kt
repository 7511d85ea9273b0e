package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * build() throws IllegalArgumentException unless channels is set; correctErrors() supplies an
 * empty list for that case.
 */
public class ListChannelsResponse private constructor(builder: Builder) {
    /**
     * List of the matching channels.
     */
    public val channels: List<aws.sdk.kotlin.services.ivs.model.ChannelSummary> = requireNotNull(builder.channels) { "A non-null value must be provided for channels" }
    /**
     * If there are more channels than maxResults, use nextToken in the request to get the next set.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListChannelsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListChannelsResponse(")
        append("channels=$channels,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // A list's hash depends on element order and on each ChannelSummary's hash, so the same
        // channels in another order hash differently.
        var result = channels.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListChannelsResponse

        if (channels != other.channels) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListChannelsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * List of the matching channels.
         */
        public var channels: List<aws.sdk.kotlin.services.ivs.model.ChannelSummary>? = null
        /**
         * If there are more channels than maxResults, use nextToken in the request to get the next set.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListChannelsResponse): this() {
            this.channels = x.channels
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListChannelsResponse = ListChannelsResponse(this)

        /**
         * Corrects invalid configurations set on the builder
         */
        internal fun correctErrors(): Builder {
            // Absent channels become an empty list, so a response with no matching channels still
            // builds.
            if (channels == null) channels = emptyList()
            return this
        }
    }
}
