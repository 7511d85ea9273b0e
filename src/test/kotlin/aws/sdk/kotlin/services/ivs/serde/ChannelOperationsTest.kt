/*
 * Checks channel operations at the JSON level. Serializers must produce the exact path and body
 * for CreateChannel, DeleteChannel, BatchGetChannel and TagResource. Deserializers must rebuild
 * CreateChannelResponse and DeleteChannelResponse from literal JSON. Enum members travel as their
 * wire names, such as FRAGMENTED_MP4 or ADVANCED_HD.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelRequest
import aws.sdk.kotlin.services.ivs.model.Channel
import aws.sdk.kotlin.services.ivs.model.ChannelLatencyMode
import aws.sdk.kotlin.services.ivs.model.ChannelType
import aws.sdk.kotlin.services.ivs.model.ContainerFormat
import aws.sdk.kotlin.services.ivs.model.CreateChannelRequest
import aws.sdk.kotlin.services.ivs.model.CreateChannelResponse
import aws.sdk.kotlin.services.ivs.model.DeleteChannelRequest
import aws.sdk.kotlin.services.ivs.model.DeleteChannelResponse
import aws.sdk.kotlin.services.ivs.model.MultitrackInputConfiguration
import aws.sdk.kotlin.services.ivs.model.MultitrackMaximumResolution
import aws.sdk.kotlin.services.ivs.model.MultitrackPolicy
import aws.sdk.kotlin.services.ivs.model.StreamKey
import aws.sdk.kotlin.services.ivs.model.TagResourceRequest
import aws.sdk.kotlin.services.ivs.model.TranscodePreset
import kotlin.test.Test
import kotlin.test.assertEquals

class ChannelOperationsTest {
    @Test
    fun createChannelRequestWritesEveryMember() {
        // Every CreateChannelRequest member is set, so the expected body pins down the full key
        // set and its order.
        val req = CreateChannelRequest {
            adConfigurationArn = "ad"
            authorized = true
            containerFormat = ContainerFormat.FRAGMENTED_MP4
            insecureIngest = true
            latencyMode = ChannelLatencyMode.LOW
            multitrackInputConfiguration = MultitrackInputConfiguration {
                enabled = true
                maximumResolution = MultitrackMaximumResolution.HD
                policy = MultitrackPolicy.REQUIRE
            }
            name = "ch"
            playbackRestrictionPolicyArn = "prp"
            preset = TranscodePreset.CONSTRAINED_BANDWIDTH_DELIVERY
            recordingConfigurationArn = "rc"
            tags = mapOf("k" to "v")
            type = ChannelType.ADVANCED_HD
        }
        // Top-level keys come out in alphabetical order. Inside multitrackInputConfiguration,
        // though, the order is enabled, policy, maximumResolution, not the order the builder sets
        // them.
        assertRequest(
            CreateChannelOperationSerializer(), req, "/CreateChannel",
            """{"adConfigurationArn":"ad","authorized":true,"containerFormat":"FRAGMENTED_MP4","insecureIngest":true,"latencyMode":"LOW","multitrackInputConfiguration":{"enabled":true,"policy":"REQUIRE","maximumResolution":"HD"},"name":"ch","playbackRestrictionPolicyArn":"prp","preset":"CONSTRAINED_BANDWIDTH_DELIVERY","recordingConfigurationArn":"rc","tags":{"k":"v"},"type":"ADVANCED_HD"}""",
        )
    }

    @Test
    fun createChannelResponseReadsChannelAndStreamKey() {
        // The response holds a channel and a stream key. It is compared against one whole
        // CreateChannelResponse, so a member left unread in either breaks equality.
        val res = deserialize(
            CreateChannelOperationDeserializer(),
            """{"channel":{"adConfigurationArn":"ad","arn":"c1","authorized":true,"containerFormat":"TS","ingestEndpoint":"ie","insecureIngest":true,"latencyMode":"NORMAL","name":"ch","playbackRestrictionPolicyArn":"prp","playbackUrl":"pu","preset":"HIGHER_BANDWIDTH_DELIVERY","recordingConfigurationArn":"rc","tags":{"k":"v"},"type":"STANDARD"},"streamKey":{"arn":"sk","channelArn":"c1","tags":{"a":"b"},"value":"secret"}}""",
        )
        val channel = Channel {
            adConfigurationArn = "ad"
            arn = "c1"
            authorized = true
            // The wire strings "TS", "NORMAL", "HIGHER_BANDWIDTH_DELIVERY" and "STANDARD" must map
            // back to these enum constants.
            containerFormat = ContainerFormat.TS
            ingestEndpoint = "ie"
            insecureIngest = true
            latencyMode = ChannelLatencyMode.NORMAL
            name = "ch"
            playbackRestrictionPolicyArn = "prp"
            playbackUrl = "pu"
            preset = TranscodePreset.HIGHER_BANDWIDTH_DELIVERY
            recordingConfigurationArn = "rc"
            tags = mapOf("k" to "v")
            type = ChannelType.STANDARD
        }
        val streamKey = StreamKey {
            arn = "sk"
            channelArn = "c1"
            tags = mapOf("a" to "b")
            value = "secret"
        }
        assertEquals(CreateChannelResponse { this.channel = channel; this.streamKey = streamKey }, res)
    }

    @Test
    fun deleteChannelRequestWritesArn() {
        assertRequest(DeleteChannelOperationSerializer(), DeleteChannelRequest { arn = "c1" }, "/DeleteChannel", """{"arn":"c1"}""")
    }

    @Test
    fun deleteChannelResponseIsBuiltOnSuccess() {
        // An empty JSON object is enough to produce a DeleteChannelResponse equal to a freshly
        // built one.
        assertEquals(DeleteChannelResponse {}, deserialize(DeleteChannelOperationDeserializer(), "{}"))
    }

    @Test
    fun batchGetChannelRequestWritesArnsInOrder() {
        // The list order c1, c2 must survive unchanged into the JSON array.
        val req = BatchGetChannelRequest { arns = listOf("c1", "c2") }
        assertRequest(BatchGetChannelOperationSerializer(), req, "/BatchGetChannel", """{"arns":["c1","c2"]}""")
    }

    @Test
    fun tagResourcePutsEncodedArnInOneSegment() {
        // The ARN contains ':' and '/', which are percent-encoded as %3A and %2F. The whole ARN
        // therefore stays one path segment after /tags/, while the tags map goes in the body.
        val req = TagResourceRequest {
            resourceArn = "arn:aws:ivs:us-west-2:123456789012:channel/abcd"
            tags = mapOf("team" to "video")
        }
        assertRequest(
            TagResourceOperationSerializer(), req,
            "/tags/arn%3Aaws%3Aivs%3Aus-west-2%3A123456789012%3Achannel%2Fabcd", """{"tags":{"team":"video"}}""",
        )
    }
}
