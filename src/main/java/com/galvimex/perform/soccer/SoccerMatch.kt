/*
 * Deserializes a soccer match payload through kotlinx.serialization, mapping its JSON keys to
 * match info, live data, form lists, previous meetings and timeline messages. The helper methods
 * pick the message list for a language, or the form entry for the home or away side by matching
 * contestant ids against the team ids in matchInfo. Equality and hashing depend only on matchInfo.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.AbstractMatch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SoccerMatch : AbstractMatch() {
        @SerialName("matchInfo") override val matchInfo: MatchInfo? = null
        @SerialName("liveData") override val liveData: LiveData? = null
        @SerialName("formAnyComp") private val formAnyComps: List<Form>? = null
        @SerialName("previousMeetings") val previousMeetings: PreviousMatchData? = null
        @SerialName("previousMeetingsAnyComp") val previousMeetingsAnyComp: PreviousMatchData? = null
        @SerialName("message") override val timeline: List<Message>? = null
        @SerialName("messages") val localeMessages: List<LocaleMessages>? = null

    fun getLocalizedMessages(lang: String): List<Message>? {
        // A null localeMessages, no matching locale, or a matching entry whose message is null all
        // fall back to timeline.
        return localeMessages?.firstOrNull { it.matchLocale(lang) }?.message ?: timeline
    }

    fun getHomeFormAnyComp(): Form? {
        return formAnyComps?.firstOrNull { it.contestantId == matchInfo?.homeTeam?.id }
    }

    fun getAwayFormAnyComp(): Form? {
        return formAnyComps?.firstOrNull { it.contestantId == matchInfo?.awayTeam?.id }
    }

    override fun toString(): String {
        return matchInfo?.description ?: "-"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoccerMatch) return false

        return matchInfo == other.matchInfo
    }

    override fun hashCode(): Int {
        // A null matchInfo hashes to 0, which agrees with equals treating two matches with null
        // matchInfo as equal.
        return matchInfo.hashCode()
    }
}
