/*
 * Checks the value rules of the model types without any serialization. These cover equality and
 * hashing by member value, copy keeping untouched members, and nested DSL blocks replacing rather
 * than merging. They also cover IllegalArgumentException for required members left null, and exact
 * hash codes folded over members in order.
 */
package aws.sdk.kotlin.services.ivs.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertSame

class ModelRulesTest {
    private fun request(tags: Map<String, String>) = CreateChannelRequest {
        name = "demo"
        authorized = true
        type = ChannelType.STANDARD
        latencyMode = ChannelLatencyMode.LOW
        multitrackInputConfiguration { enabled = true; policy = MultitrackPolicy.ALLOW }
        this.tags = tags
    }

    @Test
    fun createChannelRequestEqualsAndHashesByValueAndCopyKeepsTheOtherMembers() {
        val a = request(mapOf("a" to "1", "b" to "2"))
        // The same tags in the opposite insertion order still give an equal request and the same
        // hash, since map equality ignores order.
        val b = request(linkedMapOf("b" to "2", "a" to "1"))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, request(mapOf("a" to "1")))
        // copy changes only name, and copying back to "demo" restores an object equal to the
        // original.
        val renamed = a.copy { name = "other" }
        assertEquals("other", renamed.name)
        assertEquals(a, renamed.copy { name = "demo" })
        // Expected hash with only authorized set, folded as 31 * acc + member hash.
        // adConfigurationArn null gives 0, then authorized true adds 1231, and containerFormat
        // null adds a factor of 31. insecureIngest false adds 1237, and the eight null members
        // after it each multiply by 31.
        var hash = 31 * 0 + 1231
        hash = 31 * (31 * hash) + false.hashCode()
        repeat(8) { hash *= 31 }
        assertEquals(hash, CreateChannelRequest { authorized = true }.hashCode())
    }

    @Test
    fun nestedDslBlocksReplaceTheEarlierValueWholesale() {
        val request = CreateChannelRequest {
            // The second block sets only maximumResolution and the result equals a configuration
            // holding just that, so enabled and policy from the first block are gone.
            multitrackInputConfiguration { enabled = true; policy = MultitrackPolicy.REQUIRE }
            multitrackInputConfiguration { maximumResolution = MultitrackMaximumResolution.HD }
        }
        assertEquals(MultitrackInputConfiguration { maximumResolution = MultitrackMaximumResolution.HD }, request.multitrackInputConfiguration)
        val summary = AdConfigurationSummary {
            arn = "a"
            mediaTailorPlaybackConfigurations = emptyList()
            postRollConfiguration { durationSeconds = 30; enabled = true }
            postRollConfiguration { durationSeconds = 5 }
        }
        assertEquals(PostRollConfiguration { durationSeconds = 5 }, summary.postRollConfiguration)
        // copy reuses the same list instance for a member it does not change.
        assertSame(summary.mediaTailorPlaybackConfigurations, summary.copy { name = "n" }.mediaTailorPlaybackConfigurations)
    }

    @Test
    fun requiredMembersLeftNullThrow() {
        val builds = listOf(
            { ListStreamKeysRequest {} },
            { ListStreamKeysRequest { channelArn = "c" }.copy { channelArn = null } },
            { TagResourceRequest { resourceArn = "r" } },
            { ListStreamSessionsRequest { maxResults = 1 } },
            { AdConfigurationSummary { arn = "a" } },
            { ListAdConfigurationsResponse {} },
            { ListStreamKeysResponse { nextToken = "t" } },
            { ListStreamSessionsResponse {} },
            { ListChannelsResponse {} },
        )
        // Each lambda defers the build so its IllegalArgumentException surfaces inside
        // assertFailsWith. The copy case shows that copy also rejects a required member set back
        // to null.
        for (build in builds) assertFailsWith<IllegalArgumentException> { build() }
    }

    @Test
    fun listRequestsCopyForTheNextPageAndHashAsDocumented() {
        val first = ListChannelsRequest { filterByName = "n"; filterByRecordingConfigurationArn = "r"; maxResults = 10 }
        val next = first.copy { nextToken = "t2" }
        assertEquals(ListChannelsRequest { filterByName = "n"; filterByRecordingConfigurationArn = "r"; maxResults = 10; nextToken = "t2" }, next)
        // maxResults hashes to 10 and one null member follows it, multiplying by 31: 10 * 31 =
        // 310. The next line folds channelArn, maxResults and a trailing null member the same way.
        assertEquals(310, ListChannelsRequest { maxResults = 10 }.hashCode())
        assertEquals((31 * "c".hashCode() + 10) * 31, ListStreamSessionsRequest { channelArn = "c"; maxResults = 10 }.hashCode())
        val unset = ListStreamKeysRequest { channelArn = "c" }
        val zero = unset.copy { maxResults = 0 }
        // An unset maxResults and 0 both hash to 0, so the hashes match while equals still tells
        // null from 0.
        assertEquals(unset.hashCode(), zero.hashCode())
        assertNotEquals(unset, zero)
    }

    @Test
    fun responsesAndStructuresCompareAsTheirCommentsState() {
        assertEquals(0, BatchError {}.hashCode())
        assertEquals(BatchError {}, BatchError {})
        assertEquals(0, CreateChannelResponse {}.hashCode())
        // AudioConfiguration treats channels and sampleRate of 0 as equal to leaving them unset,
        // unlike maxResults above.
        assertEquals(AudioConfiguration { codec = "aac" }, AudioConfiguration { codec = "aac"; channels = 0; sampleRate = 0 })
        val keyA = StreamKeySummary { arn = "a" }
        val keyB = StreamKeySummary { arn = "b" }
        val keys = ListStreamKeysResponse { nextToken = "t"; streamKeys = listOf(keyA, keyB) }
        // The hash folds nextToken then streamKeys. List equality depends on order, so swapping
        // the two keys gives an unequal response.
        assertEquals(31 * "t".hashCode() + listOf(keyA, keyB).hashCode(), keys.hashCode())
        assertNotEquals(keys, keys.copy { streamKeys = listOf(keyB, keyA) })
        val fieldless = listOf(
            DeleteChannelResponse {} to DeleteChannelResponse {},
            DeletePlaybackKeyPairResponse {} to DeletePlaybackKeyPairResponse {},
            DeleteRecordingConfigurationResponse {} to DeleteRecordingConfigurationResponse {},
            DeleteStreamKeyResponse {} to DeleteStreamKeyResponse {},
            PutMetadataResponse {} to PutMetadataResponse {},
            StartViewerSessionRevocationResponse {} to StartViewerSessionRevocationResponse {},
            StopStreamResponse {} to StopStreamResponse {},
            TagResourceResponse {} to TagResourceResponse {},
            UntagResourceResponse {} to UntagResourceResponse {},
        )
        for ((x, y) in fieldless) {
            assertEquals(x, y)
            assertEquals(x.hashCode(), y.hashCode())
        }
        assertEquals("TagResourceResponse()", TagResourceResponse {}.toString())
    }
}
