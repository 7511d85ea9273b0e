/*
 * Pins down edge cases of JSON reading and writing across several operations. On the reading side,
 * null inside a list or as a tag value must fail with DeserializationException. Unknown keys are
 * skipped at any depth, JSON null reads as absent, and a repeated key keeps its last value. On the
 * request side, null optional members are left out, but some flags, empty lists and empty maps are
 * still written.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelRequest
import aws.sdk.kotlin.services.ivs.model.BatchGetStreamKeyRequest
import aws.sdk.kotlin.services.ivs.model.CreateChannelRequest
import aws.sdk.kotlin.services.ivs.model.DeleteAdConfigurationRequest
import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyRequest
import aws.sdk.kotlin.services.ivs.model.GetStreamSessionRequest
import aws.sdk.kotlin.services.ivs.model.ImportPlaybackKeyPairRequest
import aws.sdk.kotlin.services.ivs.model.InsertAdBreakRequest
import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsRequest
import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsRequest
import aws.sdk.kotlin.services.ivs.model.TagResourceRequest
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class DeserializerRulesTest {
    @Test
    fun nullListElementsAndNullTagValuesThrow() {
        // Each case puts a null at a different depth, from a top-level list down to the storage
        // list inside a thumbnail configuration, so every list and map reader on the way is
        // covered.
        val cases = listOf(
            ListStreamKeysOperationDeserializer() to """{"streamKeys":[null]}""",
            BatchGetStreamKeyOperationDeserializer() to """{"errors":[null]}""",
            BatchGetStreamKeyOperationDeserializer() to """{"streamKeys":[{"arn":"a"},null]}""",
            ListRecordingConfigurationsOperationDeserializer() to """{"recordingConfigurations":[null]}""",
            ListAdConfigurationsOperationDeserializer() to """{"adConfigurations":[null]}""",
            ListAdConfigurationsOperationDeserializer() to """{"adConfigurations":[{"arn":"a","mediaTailorPlaybackConfigurations":[null]}]}""",
            GetStreamSessionOperationDeserializer() to """{"streamSession":{"truncatedEvents":[null]}}""",
            GetStreamSessionOperationDeserializer() to """{"streamSession":{"ingestConfigurations":{"audioConfigurations":[null]}}}""",
            GetStreamSessionOperationDeserializer() to """{"streamSession":{"ingestConfigurations":{"videoConfigurations":[null]}}}""",
            GetRecordingConfigurationOperationDeserializer() to """{"recordingConfiguration":{"thumbnailConfiguration":{"storage":[null]}}}""",
            GetStreamKeyOperationDeserializer() to """{"streamKey":{"tags":{"a":null}}}""",
            ListStreamKeysOperationDeserializer() to """{"streamKeys":[{"tags":{"a":null}}]}""",
            GetPlaybackKeyPairOperationDeserializer() to """{"keyPair":{"tags":{"a":null}}}""",
            ListAdConfigurationsOperationDeserializer() to """{"adConfigurations":[{"tags":{"a":null}}]}""",
        )
        // The JSON text is passed as the assertion message, so a failure names the case that did
        // not throw.
        for ((d, json) in cases) assertFailsWith<DeserializationException>(json) { deserialize(d, json) }
        assertFailsWith<DeserializationException> {
            // A null tag after a valid one still fails, so values already read do not save the
            // map.
            deserializeAdConfigurationDocument(JsonDeserializer("""{"tags":{"a":"1","b":null}}""".toByteArray()))
        }
    }

    @Test
    fun unknownKeysAreSkippedNullCountsAsAbsentAndARepeatedKeyKeepsTheLastValue() {
        // The payload mixes unknown keys holding nested arrays and objects, a null channelArn and
        // arn given twice. The result has arn "k", no channelArn and an empty tags map.
        val key = deserialize(
            GetStreamKeyOperationDeserializer(),
            """{"extra":{"a":[1,{"b":null}]},"streamKey":{"arn":"old","junk":[[],{}],"channelArn":null,"tags":{},"arn":"k"},"more":[{"x":2}]}""",
        ).streamKey!!
        assertEquals("k", key.arn)
        assertNull(key.channelArn)
        assertEquals(emptyMap(), key.tags)
        // A null nextToken is read as unset rather than rejected, unlike null list elements.
        val list = deserialize(ListStreamKeysOperationDeserializer(), """{"nextToken":null,"streamKeys":[{"arn":"a","value":"secret"}]}""")
        assertNull(list.nextToken)
        assertEquals("a", list.streamKeys.single().arn)
        // An empty events array gives an empty list, not null.
        assertEquals(emptyList(), deserialize(GetStreamSessionOperationDeserializer(), """{"streamSession":{"truncatedEvents":[]}}""").streamSession!!.truncatedEvents)
    }

    @Test
    fun optionalMembersLeftNullAreLeftOutWhileFlagsRequiredListsAndEmptyMapsAreWritten() {
        // Members left null are not written, so bodies hold only what was set, down to "{}" when
        // nothing was.
        assertRequest(ImportPlaybackKeyPairOperationSerializer(), ImportPlaybackKeyPairRequest { publicKeyMaterial = "pem" }, "/ImportPlaybackKeyPair", """{"publicKeyMaterial":"pem"}""")
        assertRequest(ListRecordingConfigurationsOperationSerializer(), ListRecordingConfigurationsRequest {}, "/ListRecordingConfigurations", "{}")
        assertRequest(ListAdConfigurationsOperationSerializer(), ListAdConfigurationsRequest {}, "/ListAdConfigurations", "{}")
        assertRequest(GetPlaybackRestrictionPolicyOperationSerializer(), GetPlaybackRestrictionPolicyRequest {}, "/GetPlaybackRestrictionPolicy", "{}")
        assertRequest(DeleteAdConfigurationOperationSerializer(), DeleteAdConfigurationRequest {}, "/DeleteAdConfiguration", "{}")
        assertRequest(InsertAdBreakOperationSerializer(), InsertAdBreakRequest {}, "/InsertAdBreak", "{}")
        assertRequest(GetStreamSessionOperationSerializer(), GetStreamSessionRequest { channelArn = "c" }, "/GetStreamSession", """{"channelArn":"c"}""")
        // authorized and insecureIngest are written as false even when never set.
        assertRequest(CreateChannelOperationSerializer(), CreateChannelRequest {}, "/CreateChannel", """{"authorized":false,"insecureIngest":false}""")
        // An empty multitrack block still writes enabled false, and an empty tags map is written
        // as {} instead of being left out.
        assertRequest(
            CreateChannelOperationSerializer(), CreateChannelRequest { multitrackInputConfiguration {}; tags = emptyMap() }, "/CreateChannel",
            """{"authorized":false,"insecureIngest":false,"multitrackInputConfiguration":{"enabled":false},"tags":{}}""",
        )
        // Empty arns lists are written as [] in both batch requests.
        assertRequest(BatchGetStreamKeyOperationSerializer(), BatchGetStreamKeyRequest { arns = emptyList() }, "/BatchGetStreamKey", """{"arns":[]}""")
        assertRequest(BatchGetChannelOperationSerializer(), BatchGetChannelRequest { arns = emptyList() }, "/BatchGetChannel", """{"arns":[]}""")
        // With a plain resourceArn such as "r" the path is just /tags/r, and empty tags still
        // produce a tags object in the body.
        assertRequest(TagResourceOperationSerializer(), TagResourceRequest { resourceArn = "r"; tags = emptyMap() }, "/tags/r", """{"tags":{}}""")
    }
}
