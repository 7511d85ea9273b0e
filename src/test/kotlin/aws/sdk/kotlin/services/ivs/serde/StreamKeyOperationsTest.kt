/*
 * Checks the stream key operations: the batch request serializes its ARN list, and the batch, get
 * and list responses deserialize keys, summaries, per-ARN errors and paging tokens. The key
 * fixture and keyJson describe the same stream key and are reused inside larger response bodies.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchError
import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyRequest
import aws.sdk.kotlin.services.ivs.model.StreamKey
import aws.sdk.kotlin.services.ivs.model.StreamKeySummary
import kotlin.test.Test
import kotlin.test.assertEquals

class StreamKeyOperationsTest {
    private val key = StreamKey {
        arn = "sk"
        channelArn = "c1"
        tags = mapOf("k" to "v")
        value = "secret"
    }
    private val keyJson = """{"arn":"sk","channelArn":"c1","tags":{"k":"v"},"value":"secret"}"""

    @Test
    fun batchGetStreamKeyRequestWritesArns() {
        val req = BatchGetStreamKeyRequest { arns = listOf("sk", "sk2") }
        // The ARNs keep their input order in the JSON array.
        assertRequest(BatchGetStreamKeyOperationSerializer(), req, "/BatchGetStreamKey", """{"arns":["sk","sk2"]}""")
    }

    @Test
    fun batchGetStreamKeyResponseReadsBodyAndHeaders() {
        // Besides the body, seven response headers must land on their own response members;
        // Headers matches their names without regard to case.
        val res = deserialize(
            BatchGetStreamKeyOperationDeserializer(),
            """{"errors":[{"arn":"bad","code":"ResourceNotFoundException","message":"gone"}],"streamKeys":[$keyJson]}""",
            200,
            "Access-Control-Allow-Origin" to "*",
            "Access-Control-Expose-Headers" to "x-amzn-RequestId",
            "Cache-Control" to "no-store",
            "Content-Security-Policy" to "default-src 'self'",
            "Strict-Transport-Security" to "max-age=47304000",
            "X-Content-Type-Options" to "nosniff",
            "X-Frame-Options" to "DENY",
        )
        // A failed ARN comes back in errors alongside the keys that were found, not as a thrown
        // exception.
        assertEquals(listOf(BatchError { arn = "bad"; code = "ResourceNotFoundException"; message = "gone" }), res.errors)
        assertEquals(listOf(key), res.streamKeys)
        // Expected values are listed in the same order as the members read below.
        assertEquals(
            listOf("*", "x-amzn-RequestId", "no-store", "default-src 'self'", "max-age=47304000", "nosniff", "DENY"),
            with(res) {
                listOf(
                    accessControlAllowOrigin, accessControlExposeHeaders, cacheControl, contentSecurityPolicy,
                    strictTransportSecurity, xContentTypeOptions, xFrameOptions,
                )
            },
        )
    }

    @Test
    fun getStreamKeyResponseReadsStreamKey() {
        assertEquals(key, deserialize(GetStreamKeyOperationDeserializer(), """{"streamKey":$keyJson}""").streamKey)
    }

    @Test
    fun listStreamKeysResponseReadsSummariesAndToken() {
        val res = deserialize(
            ListStreamKeysOperationDeserializer(),
            """{"nextToken":"t2","streamKeys":[{"arn":"sk","channelArn":"c1","tags":{"k":"v"}},{"arn":"sk2","channelArn":"c1"}]}""",
        )
        assertEquals("t2", res.nextToken)
        // The second summary has no tags in its JSON, so its expected value leaves tags unset.
        assertEquals(
            listOf(StreamKeySummary { arn = "sk"; channelArn = "c1"; tags = mapOf("k" to "v") }, StreamKeySummary { arn = "sk2"; channelArn = "c1" }),
            res.streamKeys,
        )
    }
}
