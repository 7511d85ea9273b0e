/*
 * Holds an immutable set of thumbnail settings, created only through the companion invoke, which
 * runs a DSL block on a fresh Builder and copies its four fields into the private constructor.
 * Every field may be null, and null means the value was not set. toString, hashCode and equals all
 * cover the same four fields in the same order, so two instances built with the same values are
 * equal and hash alike.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** How thumbnails are recorded. */
class ThumbnailConfiguration private constructor(builder: Builder) {
    val recordingMode: RecordingMode? = builder.recordingMode
    val resolution: ThumbnailConfigurationResolution? = builder.resolution
    val storage: List<ThumbnailConfigurationStorage>? = builder.storage
    val targetIntervalSeconds: Long? = builder.targetIntervalSeconds

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ThumbnailConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ThumbnailConfiguration(")
        append("recordingMode=$recordingMode,")
        append("resolution=$resolution,")
        append("storage=$storage,")
        append("targetIntervalSeconds=$targetIntervalSeconds")
        append(")")
    }

    /**
     * Kotlin's hashCode on a null field yields 0, so an instance with all four fields unset hashes
     * to 0; each step multiplies the running result by 31 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = recordingMode.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + storage.hashCode()
        result = 31 * result + targetIntervalSeconds.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThumbnailConfiguration

        if (recordingMode != other.recordingMode) return false
        if (resolution != other.resolution) return false
        if (storage != other.storage) return false
        if (targetIntervalSeconds != other.targetIntervalSeconds) return false

        return true
    }

    @SdkDsl
    class Builder {
        var recordingMode: RecordingMode? = null
        var resolution: ThumbnailConfigurationResolution? = null
        var storage: List<ThumbnailConfigurationStorage>? = null
        var targetIntervalSeconds: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThumbnailConfiguration = ThumbnailConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
