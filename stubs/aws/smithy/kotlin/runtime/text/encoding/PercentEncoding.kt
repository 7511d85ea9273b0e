// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of every character that is not in the kept set.
 */
class PercentEncoding private constructor(private val kept: String) {
    fun encode(value: String): String = buildString {
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.code < 0x80 && c in kept) append(c) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        /** For a path: keeps '/' and the other characters a path segment may hold. */
        val path = PercentEncoding("$UNRESERVED!\$&'()*+,;=:@/")

        /** For one label inside a path: '/' and ':' are encoded too. */
        val smithyLabel = PercentEncoding("$UNRESERVED!\$&'()*+,;=@")
    }
}
