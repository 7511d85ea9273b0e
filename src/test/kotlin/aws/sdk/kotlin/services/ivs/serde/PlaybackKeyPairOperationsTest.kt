/*
 * Round-trips the three playback key pair operations. Each request serializer must produce a POST
 * to its own path with an exact JSON body, and each response deserializer must rebuild the
 * expected model from JSON.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DeletePlaybackKeyPairRequest
import aws.sdk.kotlin.services.ivs.model.DeletePlaybackKeyPairResponse
import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairRequest
import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.sdk.kotlin.services.ivs.model.PlaybackKeyPair
import kotlin.test.Test
import kotlin.test.assertEquals

class PlaybackKeyPairOperationsTest {
    /**
     * This is the shared expected value. keyPairJson below is the same pair, wrapped under
     * keyPair, as the Get and Import responses return it.
     */
    private val keyPair = PlaybackKeyPair {
        arn = "kp"
        fingerprint = "fp"
        name = "n"
        tags = mapOf("k" to "v")
    }
    private val keyPairJson = """{"keyPair":{"arn":"kp","fingerprint":"fp","name":"n","tags":{"k":"v"}}}"""

    @Test
    fun deletePlaybackKeyPairRequestWritesArn() {
        val req = DeletePlaybackKeyPairRequest { arn = "kp" }
        assertRequest(DeletePlaybackKeyPairOperationSerializer(), req, "/DeletePlaybackKeyPair", """{"arn":"kp"}""")
    }

    @Test
    fun deletePlaybackKeyPairResponseIsBuiltOnSuccess() {
        // An empty JSON object still yields a response, and it must equal one built with no
        // members set.
        assertEquals(DeletePlaybackKeyPairResponse {}, deserialize(DeletePlaybackKeyPairOperationDeserializer(), "{}"))
    }

    @Test
    fun getPlaybackKeyPairRequestWritesArn() {
        val req = GetPlaybackKeyPairRequest { arn = "kp" }
        assertRequest(GetPlaybackKeyPairOperationSerializer(), req, "/GetPlaybackKeyPair", """{"arn":"kp"}""")
    }

    @Test
    fun getPlaybackKeyPairResponseReadsKeyPair() {
        assertEquals(keyPair, deserialize(GetPlaybackKeyPairOperationDeserializer(), keyPairJson).keyPair)
    }

    @Test
    fun importPlaybackKeyPairRequestWritesEveryMember() {
        val req = ImportPlaybackKeyPairRequest {
            name = "n"
            publicKeyMaterial = "-----BEGIN PUBLIC KEY-----"
            tags = mapOf("k" to "v")
        }
        // The body is compared as a string, so members must come out in this order with no
        // whitespace.
        assertRequest(
            ImportPlaybackKeyPairOperationSerializer(), req, "/ImportPlaybackKeyPair",
            """{"name":"n","publicKeyMaterial":"-----BEGIN PUBLIC KEY-----","tags":{"k":"v"}}""",
        )
    }

    @Test
    fun importPlaybackKeyPairResponseReadsKeyPair() {
        assertEquals(keyPair, deserialize(ImportPlaybackKeyPairOperationDeserializer(), keyPairJson).keyPair)
    }
}
