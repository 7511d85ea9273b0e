/*
 * Checks how the operation deserializers turn a 400 response into exceptions: which error codes
 * give a modeled exception class, which fall back to a plain IvsException, and what message,
 * header members, response and error details each one carries. Every case goes through error,
 * which calls the shared deserialize helper and fails unless an IvsException or a subclass is
 * thrown. The handled table drives the loops, so a row or code added there is covered by them.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ErrorMappingTest {
    /**
     * These are the codes each deserializer should map to its own class. An exception's simple
     * class name is taken to be the code, so each code must match a class name exactly.
     */
    private val handled = listOf<Pair<HttpDeserializer.NonStreaming<*>, String>>(
        CreateChannelOperationDeserializer() to "AccessDeniedException PendingVerification ValidationException ResourceNotFoundException ServiceQuotaExceededException",
        DeleteChannelOperationDeserializer() to "AccessDeniedException PendingVerification ValidationException ConflictException ResourceNotFoundException",
        DeletePlaybackKeyPairOperationDeserializer() to "AccessDeniedException PendingVerification ValidationException ResourceNotFoundException",
        GetPlaybackKeyPairOperationDeserializer() to "AccessDeniedException ValidationException ResourceNotFoundException",
        GetPlaybackRestrictionPolicyOperationDeserializer() to "AccessDeniedException ValidationException ResourceNotFoundException PendingVerification",
        GetRecordingConfigurationOperationDeserializer() to "AccessDeniedException InternalServerException ValidationException ResourceNotFoundException",
        ImportPlaybackKeyPairOperationDeserializer() to "ServiceQuotaExceededException AccessDeniedException PendingVerification ValidationException ConflictException",
        InsertAdBreakOperationDeserializer() to "ThrottlingException AccessDeniedException InternalServerException ValidationException ConflictException ChannelNotBroadcasting ResourceNotFoundException",
        ListAdConfigurationsOperationDeserializer() to "AccessDeniedException InternalServerException ValidationException",
        ListRecordingConfigurationsOperationDeserializer() to "AccessDeniedException InternalServerException ValidationException",
        GetStreamSessionOperationDeserializer() to "AccessDeniedException ValidationException ResourceNotFoundException",
        BatchGetStreamKeyOperationDeserializer() to "ServiceUnavailable AccessDeniedException ValidationException",
        GetStreamKeyOperationDeserializer() to "AccessDeniedException ValidationException ResourceNotFoundException",
        ListStreamKeysOperationDeserializer() to "AccessDeniedException ValidationException ResourceNotFoundException",
    ).map { (d, codes) -> d to codes.split(" ") }
    /**
     * There are ten distinct codes, and each deserializer is tried with all of them, so a code
     * missing from its row must give a plain IvsException.
     */
    private val modeled = handled.flatMap { it.second }.distinct()
    /**
     * Two different texts show where a message came from: a modeled exception reports
     * exceptionMessage, while error details and a plain IvsException report message.
     */
    private val body = """{"message":"service says","exceptionMessage":"modeled says"}"""

    /**
     * The status must be passed positionally ahead of the vararg headers.
     */
    private fun error(d: HttpDeserializer.NonStreaming<*>, json: String?, vararg headers: Pair<String, String>) =
        assertFailsWith<IvsException> { deserialize(d, json, 400, *headers) }

    @Test
    fun eachListedCodeGivesItsModeledExceptionAndAnyOtherCodeAPlainIvsException() {
        // 14 deserializers times 11 codes (the ten modeled ones plus one that no row lists) gives
        // 154 cases.
        for ((d, codes) in handled) for (code in modeled + "SomethingElse") {
            val e = error(d, body, "x-amzn-ErrorType" to code)
            val listed = code in codes
            val where = "${d::class.simpleName} $code"
            assertEquals(if (listed) code else "IvsException", e::class.simpleName, where)
            assertEquals(if (listed) "modeled says" else "service says", e.message, where)
            // A code taken from the header holds no '#' or ':', so cutting leaves it whole.
            assertEquals(ErrorDetails(code, "service says"), e.errorDetails, where)
        }
    }

    @Test
    fun modeledExceptionCarriesTheHeaderMembersTheMessageAndTheMetadata() {
        // Every modeled exception must expose these headers as members. The getter is the name
        // without dashes, so X-Frame-Options is read by getXFrameOptions.
        val headers = listOf(
            "Access-Control-Allow-Origin", "Access-Control-Expose-Headers", "Cache-Control", "Content-Security-Policy",
            "Strict-Transport-Security", "X-Content-Type-Options", "X-Frame-Options",
        )
        for (code in modeled) {
            // Each header's value is 'v ' plus its own name, so a swapped member shows up.
            val e = error(handled.first { code in it.second }.first, body, "x-amzn-ErrorType" to code, *headers.map { it to "v $it" }.toTypedArray())
            assertEquals(code, e::class.simpleName)
            // getMethod throws when the getter is missing, which fails the test.
            fun member(name: String) = e.javaClass.getMethod("get" + name.replace("-", "")).invoke(e)
            for (h in headers) assertEquals("v $h", member(h), "$code $h")
            assertEquals(code, member("XAmznErrorType"))
            assertEquals("modeled says", member("ExceptionMessage"))
            assertEquals("modeled says", e.message)
            assertEquals(HttpStatusCode(400), e.response?.status)
            assertContentEquals(body.toByteArray(), (e.response?.body as HttpBody.Bytes).bytes)
            assertEquals(ErrorDetails(code, "service says"), e.errorDetails)
        }
    }

    @Test
    fun withoutTheHeaderTheCodeComesFromTheBodyCutToItsName() {
        val conflict = error(DeleteChannelOperationDeserializer(), """{"__type":"com.ivs#ConflictException:http://x/","message":"m"}""")
        assertEquals("ConflictException", conflict::class.simpleName)
        assertNull(conflict.javaClass.getMethod("getXAmznErrorType").invoke(conflict))
        // The body's code field is checked before __type; 'ns#ValidationException:detail' cuts to
        // ValidationException.
        val validation = error(GetStreamKeyOperationDeserializer(), """{"code":"ns#ValidationException:detail"}""")
        assertEquals("ValidationException", validation::class.simpleName)
        // A null body still maps by header, and with no exceptionMessage the message is null.
        val noBody = error(CreateChannelOperationDeserializer(), null, "x-amzn-ErrorType" to "ResourceNotFoundException")
        assertEquals("ResourceNotFoundException", noBody::class.simpleName)
        assertNull(noBody.message)
    }

    @Test
    fun bodyThatIsNotJsonGivesIvsExceptionWithTheParseFailureAsCause() {
        for ((d, _) in handled) {
            // The header names a modeled code, yet the expected exception is the plain
            // IvsException. No error details are set, while the 400 response is still attached.
            val e = error(d, "<html>busy</html>", "x-amzn-ErrorType" to "ValidationException")
            assertEquals(IvsException::class, e::class, "${d::class.simpleName}")
            assertNotNull(e.cause)
            assertNull(e.errorDetails)
            assertEquals(HttpStatusCode(400), e.response?.status)
        }
    }
}
