/*
 * Holds the optional maxResults and nextToken of ListRecordingConfigurations, set through a DSL
 * block on a Builder and copied unchecked by the private constructor. The nextToken has the same
 * type as the one in ListRecordingConfigurationsResponse.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the ListRecordingConfigurations operation. */
class ListRecordingConfigurationsRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListRecordingConfigurationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListRecordingConfigurationsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = maxResults.hashCode()
        // maxResults 5 with a null token hashes to 31 * 5 + 0 = 155.
        result = 31 * result + nextToken.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListRecordingConfigurationsRequest

        if (maxResults != other.maxResults) return false
        // Tokens are compared by content, so two requests with the same page size and token are
        // equal and hash alike.
        if (nextToken != other.nextToken) return false

        return true
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRecordingConfigurationsRequest = ListRecordingConfigurationsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
