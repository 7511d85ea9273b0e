/*
 * Holds a TagResource request: the target resource arn and the tags to apply, both required. The
 * companion invoke builds it from a Builder. The constructor throws IllegalArgumentException from
 * requireNotNull if either field is still null, checking resourceArn first.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the TagResource operation. */
class TagResourceRequest private constructor(builder: Builder) {
    val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }
    /**
     * An empty map passes this check; only null is rejected.
     */
    val tags: Map<String, String> = requireNotNull(builder.tags) { "A non-null value must be provided for tags" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = resourceArn.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var resourceArn: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        /**
         * Unlike a builder that fills its missing required fields, this one returns itself
         * unchanged, so a null field still fails in build().
         */
        internal fun correctErrors(): Builder = this
    }
}
