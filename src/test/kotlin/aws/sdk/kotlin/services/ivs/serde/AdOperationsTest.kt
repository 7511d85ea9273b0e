/*
 * Exercises the ad-related serializers and deserializers. Requests are checked against an expected
 * path and JSON body, and responses are parsed from literal JSON. One ad configuration string
 * serves both as a list element in a ListAdConfigurations response and as direct input to the
 * document reader. The expected nested values are built once as fields.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AdConfigurationSummary
import aws.sdk.kotlin.services.ivs.model.DeleteAdConfigurationRequest
import aws.sdk.kotlin.services.ivs.model.InsertAdBreakRequest
import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsRequest
import aws.sdk.kotlin.services.ivs.model.MediaTailorPlaybackConfiguration
import aws.sdk.kotlin.services.ivs.model.PostRollConfiguration
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertEquals

class AdOperationsTest {
    /**
     * The string covers every summary member, including a two-element list, a nested object and a
     * tags map, so a field the readers miss shows up as an inequality.
     */
    private val adJson =
        """{"arn":"ac","mediaTailorPlaybackConfigurations":[{"playbackConfigurationArn":"mt1"},{"playbackConfigurationArn":"mt2"}],"name":"n","postRollConfiguration":{"durationSeconds":15,"enabled":true},"tags":{"k":"v"}}"""
    private val playbackConfigurations = listOf("mt1", "mt2").map { MediaTailorPlaybackConfiguration { playbackConfigurationArn = it } }
    private val postRoll = PostRollConfiguration { durationSeconds = 15; enabled = true }

    @Test
    fun deleteAdConfigurationRequestWritesArn() {
        val req = DeleteAdConfigurationRequest { arn = "ac" }
        assertRequest(DeleteAdConfigurationOperationSerializer(), req, "/DeleteAdConfiguration", """{"arn":"ac"}""")
    }

    @Test
    fun insertAdBreakRequestWritesChannelAndDuration() {
        val req = InsertAdBreakRequest { channelArn = "c1"; durationSeconds = 30 }
        // durationSeconds must come out as a bare JSON number, after channelArn.
        assertRequest(InsertAdBreakOperationSerializer(), req, "/InsertAdBreak", """{"channelArn":"c1","durationSeconds":30}""")
    }

    @Test
    fun insertAdBreakResponseReadsAdBreakId() {
        assertEquals("ab1", deserialize(InsertAdBreakOperationDeserializer(), """{"adBreakId":"ab1"}""").adBreakId)
    }

    @Test
    fun listAdConfigurationsRequestWritesPaging() {
        val req = ListAdConfigurationsRequest { maxResults = 5; nextToken = "t1" }
        assertRequest(ListAdConfigurationsOperationSerializer(), req, "/ListAdConfigurations", """{"maxResults":5,"nextToken":"t1"}""")
    }

    @Test
    fun listAdConfigurationsResponseReadsSummariesAndToken() {
        // The ad JSON is spliced into an array, so the list reader and the document reader are
        // tested on the same text.
        val res = deserialize(ListAdConfigurationsOperationDeserializer(), """{"adConfigurations":[$adJson],"nextToken":"t2"}""")
        val summary = AdConfigurationSummary {
            arn = "ac"
            mediaTailorPlaybackConfigurations = playbackConfigurations
            name = "n"
            postRollConfiguration = postRoll
            tags = mapOf("k" to "v")
        }
        assertEquals(listOf(summary), res.adConfigurations)
        assertEquals("t2", res.nextToken)
    }

    @Test
    fun adConfigurationDocumentReadsEveryField() {
        // The document reader is called directly on a JsonDeserializer over the raw bytes, with no
        // HTTP response involved.
        val ad = deserializeAdConfigurationDocument(JsonDeserializer(adJson.toByteArray()))
        assertEquals("ac", ad.arn)
        assertEquals(playbackConfigurations, ad.mediaTailorPlaybackConfigurations)
        assertEquals("n", ad.name)
        assertEquals(postRoll, ad.postRollConfiguration)
        assertEquals(mapOf("k" to "v"), ad.tags)
    }
}
