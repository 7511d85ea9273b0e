/*
 * Checks the stream session and playback restriction policy operations. The GetStreamSession
 * response is the deepest structure here: a channel, two timestamps, one ingest configuration plus
 * lists of them, a recording configuration and a list of events. All of it is built into one
 * expected StreamSession and compared as a whole. The policy test covers string lists and a
 * boolean.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AudioConfiguration
import aws.sdk.kotlin.services.ivs.model.Channel
import aws.sdk.kotlin.services.ivs.model.ChannelType
import aws.sdk.kotlin.services.ivs.model.DestinationConfiguration
import aws.sdk.kotlin.services.ivs.model.GetPlaybackRestrictionPolicyRequest
import aws.sdk.kotlin.services.ivs.model.GetStreamSessionRequest
import aws.sdk.kotlin.services.ivs.model.IngestConfiguration
import aws.sdk.kotlin.services.ivs.model.IngestConfigurations
import aws.sdk.kotlin.services.ivs.model.PlaybackRestrictionPolicy
import aws.sdk.kotlin.services.ivs.model.RecordingConfiguration
import aws.sdk.kotlin.services.ivs.model.S3DestinationConfiguration
import aws.sdk.kotlin.services.ivs.model.StreamEvent
import aws.sdk.kotlin.services.ivs.model.StreamSession
import aws.sdk.kotlin.services.ivs.model.VideoConfiguration
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class StreamSessionOperationsTest {
    @Test
    fun getStreamSessionRequestWritesChannelAndStream() {
        val req = GetStreamSessionRequest { channelArn = "c1"; streamId = "st-1" }
        // Both members go into the body in this order.
        assertRequest(GetStreamSessionOperationSerializer(), req, "/GetStreamSession", """{"channelArn":"c1","streamId":"st-1"}""")
    }

    @Test
    fun getStreamSessionResponseReadsWholeSession() {
        // The same audio and video JSON is placed both in ingestConfiguration and inside the
        // ingestConfigurations lists, so both paths must decode to equal values.
        val audioJson = """{"channels":2,"codec":"mp4a","sampleRate":48000,"targetBitrate":128000,"track":"Track0"}"""
        val videoJson =
            """{"codec":"avc1","encoder":"obs","targetBitrate":6000000,"targetFramerate":30,"track":"Track0","videoHeight":1080,"videoWidth":1920}"""
        // From the second piece on, each raw string opens with four quotes: three start the raw
        // string and the fourth is the JSON key's own opening quote.
        val res = deserialize(
            GetStreamSessionOperationDeserializer(),
            """{"streamSession":{"channel":{"arn":"c1","type":"BASIC"},"endTime":"2024-05-01T11:00:00Z",""" +
                """"ingestConfiguration":{"audio":$audioJson,"video":$videoJson},""" +
                """"ingestConfigurations":{"audioConfigurations":[$audioJson],"videoConfigurations":[$videoJson]},""" +
                """"recordingConfiguration":{"arn":"rc","destinationConfiguration":{"s3":{"bucketName":"b"}}},""" +
                """"startTime":"2024-05-01T10:00:00Z","streamId":"st-1",""" +
                """"truncatedEvents":[{"eventTime":"2024-05-01T10:00:01.5Z","name":"Session Created","type":"IVS Stream State Change"}]}}""",
        )
        // audio and video are reused below for the single configuration and for both lists.
        val audio = AudioConfiguration {
            channels = 2
            codec = "mp4a"
            sampleRate = 48000
            targetBitrate = 128000
            track = "Track0"
        }
        val video = VideoConfiguration {
            codec = "avc1"
            encoder = "obs"
            targetBitrate = 6000000
            targetFramerate = 30
            track = "Track0"
            videoHeight = 1080
            videoWidth = 1920
        }
        val expected = StreamSession {
            // The channel JSON sets only arn and type, and the wire string BASIC maps to
            // ChannelType.BASIC.
            channel = Channel { arn = "c1"; type = ChannelType.BASIC }
            // Timestamps arrive as ISO-8601 text and are compared as instants.
            endTime = Instant.parse("2024-05-01T11:00:00Z")
            ingestConfiguration = IngestConfiguration { this.audio = audio; this.video = video }
            ingestConfigurations = IngestConfigurations { audioConfigurations = listOf(audio); videoConfigurations = listOf(video) }
            recordingConfiguration = RecordingConfiguration {
                arn = "rc"
                destinationConfiguration = DestinationConfiguration { s3 = S3DestinationConfiguration { bucketName = "b" } }
            }
            startTime = Instant.parse("2024-05-01T10:00:00Z")
            streamId = "st-1"
            truncatedEvents = listOf(
                StreamEvent {
                    // The wire value writes the half second as .5, which parses to the same
                    // instant as .500, so the comparison holds.
                    eventTime = Instant.parse("2024-05-01T10:00:01.500Z")
                    name = "Session Created"
                    type = "IVS Stream State Change"
                },
            )
        }
        assertEquals(expected, res.streamSession)
    }

    @Test
    fun getPlaybackRestrictionPolicyRequestWritesArn() {
        val req = GetPlaybackRestrictionPolicyRequest { arn = "prp" }
        assertRequest(GetPlaybackRestrictionPolicyOperationSerializer(), req, "/GetPlaybackRestrictionPolicy", """{"arn":"prp"}""")
    }

    @Test
    fun getPlaybackRestrictionPolicyResponseReadsPolicy() {
        // enableStrictOriginEnforcement is a JSON boolean, and both list members keep their order.
        val res = deserialize(
            GetPlaybackRestrictionPolicyOperationDeserializer(),
            """{"playbackRestrictionPolicy":{"allowedCountries":["US","DE"],"allowedOrigins":["https://a.example"],"arn":"prp","enableStrictOriginEnforcement":true,"name":"n","tags":{"k":"v"}}}""",
        )
        val expected = PlaybackRestrictionPolicy {
            allowedCountries = listOf("US", "DE")
            allowedOrigins = listOf("https://a.example")
            arn = "prp"
            enableStrictOriginEnforcement = true
            name = "n"
            tags = mapOf("k" to "v")
        }
        assertEquals(expected, res.playbackRestrictionPolicy)
    }
}
