/*
 * Holds which renditions are recorded: a selection mode plus an optional list of specific
 * renditions, both nullable and built through the companion invoke. The code links neither field
 * to the other, so a list set alongside any selection is kept as given. equals compares the list
 * element by element in order, so the same renditions in a different order make two objects
 * unequal.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Which renditions are recorded. */
class RenditionConfiguration private constructor(builder: Builder) {
    val renditionSelection: RenditionConfigurationRenditionSelection? = builder.renditionSelection
    val renditions: List<RenditionConfigurationRendition>? = builder.renditions

    companion object {
        operator fun invoke(block: Builder.() -> Unit): RenditionConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RenditionConfiguration(")
        append("renditionSelection=$renditionSelection,")
        append("renditions=$renditions")
        append(")")
    }

    override fun hashCode(): Int {
        var result = renditionSelection.hashCode()
        // Enum entries hash by identity, so this value can differ between runs while staying
        // consistent within one.
        result = 31 * result + renditions.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RenditionConfiguration

        if (renditionSelection != other.renditionSelection) return false
        if (renditions != other.renditions) return false

        return true
    }

    @SdkDsl
    class Builder {
        var renditionSelection: RenditionConfigurationRenditionSelection? = null
        var renditions: List<RenditionConfigurationRendition>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RenditionConfiguration = RenditionConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
