/*
 * Koin module that wires the soccer match center screen. Inside each MatchCenterFragment scope,
 * one MatchCenterSoccerDI is built from the match id and the future-match flag, and each view
 * model factory takes its store from that shared instance. The String and Boolean behind the two
 * qualifiers must be resolvable in the scope before MatchCenterSoccerDI is first requested.
 */
package origins.clubapp.matchcenter.soccer.di

import android.app.Application
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.viewmodel.CollapsingHeaderViewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import origins.clubapp.commentary.CommentaryViewModel
import origins.clubapp.latest_matches.LatestMatchesViewModel
import origins.clubapp.lineups.LineUpsViewModel
import origins.clubapp.matchcenter.soccer.MatchCenterFragment
import origins.clubapp.matchcenter.soccer.MatchCenterViewModel
import origins.clubapp.matchcenterstandings.MatchCenterStandingsViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.di.matchcenter.soccer.MatchCenterSoccerDI
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.stats.StatsViewModel
import origins.clubapp.versus.VersusViewModel

/**
 * The getter builds a new qualifier on each access; Koin matches qualifiers by their name string,
 * so lookups still agree.
 */
val MATCH_ID: StringQualifier get() = named("SCOPE_MATCH_ID")
val IS_FUTURE_MATCH: StringQualifier get() = named("IS_FUTURE_MATCH")

val matchCenterUiModule = module {

    scope<MatchCenterFragment> {
        // Being scoped, one instance serves the whole fragment scope, so all view models below
        // share its stores.
        scoped<MatchCenterSoccerDI> { get<OriginsSharedDI>().provideMatchCenterSoccerDI(get<String>(MATCH_ID), get<Boolean>(IS_FUTURE_MATCH)) }
        // The tab must be supplied as a parameter at injection; `this` hands the current Koin
        // scope to the view model.
        factory { (tab: MatchCenterTabSoccer) ->
            MatchCenterViewModel(tab, get<MatchCenterSoccerDI>().provideMatchCenterStore(), this)
        }
        factory { CommentaryViewModel(get<ResourceProvider>(), get<MatchCenterSoccerDI>().provideCommentaryStore()) }
        factory { LineUpsViewModel(get<MatchCenterSoccerDI>().provideLineUpStore()) }
        factory { StatsViewModel(get<Application>(), get<MatchCenterSoccerDI>().provideStatsStore()) }
        factory { MatchCenterStandingsViewModel(get<MatchCenterSoccerDI>().provideMatchCenterStandingsStore()) }
        factory { VersusViewModel(get<MatchCenterSoccerDI>().provideVersusStore()) }
        factory { LatestMatchesViewModel(get<ResourceProvider>(), get<MatchCenterSoccerDI>().provideLatestMatchesStore()) }
        // Needs no store; every request returns a new instance.
        factory { CollapsingHeaderViewModel() }
    }
}
