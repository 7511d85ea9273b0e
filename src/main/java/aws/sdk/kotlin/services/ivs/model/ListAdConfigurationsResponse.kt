package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable and built only through Builder; build() throws IllegalArgumentException if
 * adConfigurations was never set.
 */
public class ListAdConfigurationsResponse private constructor(builder: Builder) {
    /**
     * Array of ad configurations. Each entry in this array is an [AdConfigurationSummary] object that contains information about an ad configuration.
     */
    public val adConfigurations: List<aws.sdk.kotlin.services.ivs.model.AdConfigurationSummary> = requireNotNull(builder.adConfigurations) { "A non-null value must be provided for adConfigurations" }
    /**
     * If there are more ad configurations than maxResults, use nextToken in the request to get the next set.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * This allows writing ListAdConfigurationsResponse { ... }; a block that leaves
         * adConfigurations null fails in the constructor's non-null check.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListAdConfigurationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAdConfigurationsResponse(")
        append("adConfigurations=$adConfigurations,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = adConfigurations.hashCode()
        // A null nextToken contributes 0, which matches equals treating two null tokens as equal.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAdConfigurationsResponse

        if (adConfigurations != other.adConfigurations) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block only overrides what it sets; the same list
     * reference is reused.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListAdConfigurationsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Array of ad configurations. Each entry in this array is an [AdConfigurationSummary] object that contains information about an ad configuration.
         */
        public var adConfigurations: List<aws.sdk.kotlin.services.ivs.model.AdConfigurationSummary>? = null
        /**
         * If there are more ad configurations than maxResults, use nextToken in the request to get the next set.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListAdConfigurationsResponse): this() {
            this.adConfigurations = x.adConfigurations
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListAdConfigurationsResponse = ListAdConfigurationsResponse(this)

        /**
         * Corrects invalid configurations set on the builder
         */
        internal fun correctErrors(): Builder {
            // An absent list becomes empty so that build() passes its non-null check.
            if (adConfigurations == null) adConfigurations = emptyList()
            return this
        }
    }
}
