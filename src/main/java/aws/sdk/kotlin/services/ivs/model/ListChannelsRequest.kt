package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional and the constructor only assigns, so build() never fails; an empty block
 * gives a request with all filters and paging unset.
 */
public class ListChannelsRequest private constructor(builder: Builder) {
    /**
     * Optional Ad Configuration ARN. Restricts response to channels attached to this ad configuration.
     */
    public val filterByAdConfigurationArn: kotlin.String? = builder.filterByAdConfigurationArn
    /**
     * Filters the channel list to match the specified name.
     */
    public val filterByName: kotlin.String? = builder.filterByName
    /**
     * Filters the channel list to match the specified playback restriction policy ARN.
     */
    public val filterByPlaybackRestrictionPolicyArn: kotlin.String? = builder.filterByPlaybackRestrictionPolicyArn
    /**
     * Filters the channel list to match the specified recording-configuration ARN.
     */
    public val filterByRecordingConfigurationArn: kotlin.String? = builder.filterByRecordingConfigurationArn
    /**
     * Maximum number of channels to return.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    /**
     * The first channel to retrieve. This is used for pagination.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListChannelsRequest = Builder().apply(block).build()
    }

    /**
     * Null fields are printed as "null", so an unset filter and a missing token both stay visible.
     */
    override fun toString(): String = buildString {
        append("ListChannelsRequest(")
        append("filterByAdConfigurationArn=$filterByAdConfigurationArn,")
        append("filterByName=$filterByName,")
        append("filterByPlaybackRestrictionPolicyArn=$filterByPlaybackRestrictionPolicyArn,")
        append("filterByRecordingConfigurationArn=$filterByRecordingConfigurationArn,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = filterByAdConfigurationArn?.hashCode() ?: 0
        result = 31 * result + (filterByName?.hashCode() ?: 0)
        result = 31 * result + (filterByPlaybackRestrictionPolicyArn?.hashCode() ?: 0)
        result = 31 * result + (filterByRecordingConfigurationArn?.hashCode() ?: 0)
        // maxResults is an Int, so its own value serves as its hash. For example, with only
        // maxResults = 10 set, the result is 10 here and 31 * 10 = 310 after nextToken adds 0.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same six fields that hashCode folds, so equal requests always hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListChannelsRequest

        if (filterByAdConfigurationArn != other.filterByAdConfigurationArn) return false
        if (filterByName != other.filterByName) return false
        if (filterByPlaybackRestrictionPolicyArn != other.filterByPlaybackRestrictionPolicyArn) return false
        if (filterByRecordingConfigurationArn != other.filterByRecordingConfigurationArn) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * For the next page, copy { nextToken = response.nextToken } keeps every filter and maxResults
     * from the previous request.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListChannelsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Optional Ad Configuration ARN. Restricts response to channels attached to this ad configuration.
         */
        public var filterByAdConfigurationArn: kotlin.String? = null
        /**
         * Filters the channel list to match the specified name.
         */
        public var filterByName: kotlin.String? = null
        /**
         * Filters the channel list to match the specified playback restriction policy ARN.
         */
        public var filterByPlaybackRestrictionPolicyArn: kotlin.String? = null
        /**
         * Filters the channel list to match the specified recording-configuration ARN.
         */
        public var filterByRecordingConfigurationArn: kotlin.String? = null
        /**
         * Maximum number of channels to return.
         */
        public var maxResults: kotlin.Int? = null
        /**
         * The first channel to retrieve. This is used for pagination.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListChannelsRequest): this() {
            this.filterByAdConfigurationArn = x.filterByAdConfigurationArn
            this.filterByName = x.filterByName
            this.filterByPlaybackRestrictionPolicyArn = x.filterByPlaybackRestrictionPolicyArn
            this.filterByRecordingConfigurationArn = x.filterByRecordingConfigurationArn
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListChannelsRequest = ListChannelsRequest(this)

        /**
         * Corrects invalid configurations set on the builder
         */
        internal fun correctErrors(): Builder {
            // Nothing to correct, since no field is required; the builder is returned unchanged.
            return this
        }
    }
}
