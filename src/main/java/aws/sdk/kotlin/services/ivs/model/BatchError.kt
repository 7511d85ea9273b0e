package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Error related to a specific channel, specified by its ARN.
 *
 * @param arn ARN of channel that caused the error.
 * @param code Error code, used to determine the root cause of the error.
 * @param message Message with details regarding error.
 */
public class BatchError private constructor(builder: Builder) {
    /**
     * Every field is optional, so BatchError {} builds without error, with all three fields null.
     */
    public val arn: kotlin.String? = builder.arn
    public val code: kotlin.String? = builder.code
    public val message: kotlin.String? = builder.message

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchError = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchError(")
        append("arn=$arn,")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes to 0; with all three null, 31 * (31 * 0 + 0) + 0 gives 0.
        var result = arn.hashCode()
        result = 31 * result + (code.hashCode())
        result = 31 * result + (message.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatchError

        // Two null values count as equal here, so two empty errors are equal.
        if (arn != other.arn) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): BatchError = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var code: kotlin.String? = null
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BatchError) : this() {
            this.arn = x.arn
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): BatchError = BatchError(this)

        // Nothing to fill in because no field is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
