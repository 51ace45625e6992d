/*
 * Home hero block: HeroCell shows its list of pages in a horizontal RecyclerView that snaps one
 * page at a time, with a page indicator that follows the adapter's data. Each page becomes a
 * HeroPageCell whose layout and binding depend on the page type: match pages show teams, scores
 * and either goals or a countdown, and media pages show a title and a more button. Clicks leave
 * through HeroCellCallbacks. Goal and sponsor rows are nested lists, each driven by the one
 * CompositeAdapter that adapterOf installs on that RecyclerView.
 */
package origins.clubapp.home.cells

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import com.google.android.material.button.MaterialButton
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeHeroCellBinding
import origins.clubapp.home.databinding.HomeHeroGoalInfoAwayCellBinding
import origins.clubapp.home.databinding.HomeHeroGoalInfoHomeCellBinding
import origins.clubapp.home.databinding.HomeHeroLivematchCellBinding
import origins.clubapp.home.databinding.HomeHeroNomatchCellBinding
import origins.clubapp.home.databinding.HomeHeroPostmatchCellBinding
import origins.clubapp.home.databinding.HomeHeroPrematchCellBinding
import origins.clubapp.home.databinding.HomeHeroSponsorBinding
import origins.clubapp.home.databinding.HomeHeroSponsorItemCellBinding
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeHeroUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi
import origins.clubapp.shared.viewflow.stats.models.PlayerGoalUI

/**
 * What the hero's pages lead to.
 */
interface HeroCellCallbacks {
    /**
     * Called from the live page's live button and from a tap anywhere else on that page.
     */
    fun onLiveClicked(data: HomeHeroUi.LiveMatch)
    /**
     * Called from the media page's more button and from its root.
     */
    fun onMediaClicked(data: HomeHeroUi.Media)
    /**
     * Called only from the post-match page's match view button.
     */
    fun onMatchCenterClicked(data: HomeHeroUi.PostMatch)
    /**
     * Called only from the pre-match page's more button; that page sets no root click.
     */
    fun onPreMatchClicked(data: HomeHeroUi.PreMatch)
    /**
     * Called with the sponsor whose logo was tapped, on any page type.
     */
    fun onSponsorClicked(sponsor: SponsorUi)
    /**
     * Called with the match id from the predictor button on live and post-match pages.
     */
    fun onPredictorClicked(matchId: String)
}

/**
 * The hero: a pager of slides (the home match live, before or after it, or a media) with its page
 * indicator.
 */
class HeroCell(header: List<HomeHeroUi>, val heroCellCallbacks: HeroCellCallbacks) :
    HomeCell<List<HomeHeroUi>>("hero", header, R.layout.home_hero_cell) {

    /**
     * Setup runs only while the pager has no CompositeAdapter: the layout manager, adapter, snap
     * helper and indicator are attached together once per view, and later binds only submit pages.
     * Because the indicator observes the adapter's data, it follows changes in the page count.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(HomeHeroCellBinding::bind)
        val adapter = binding.pager.adapter as? CompositeAdapter ?: CompositeAdapter().also {
            binding.pager.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.pager.adapter = it
            // PagerSnapHelper stops each fling on a single page, and the indicator is given this
            // same helper.
            val snapHelper = PagerSnapHelper().apply { attachToRecyclerView(binding.pager) }
            binding.pageIndicator.attachToRecyclerView(binding.pager, snapHelper)
            it.registerAdapterDataObserver(binding.pageIndicator.adapterDataObserver)
        }
        // The page cells are rebuilt on every bind, each one carrying this cell's callbacks.
        adapter.submitList(data.map { HeroPageCell(it, heroCellCallbacks) })
    }
}

/**
 * The id joins the page's class name with the page's own id, so a live page and a post-match page
 * for match 42 get distinct ids, LiveMatch42 and PostMatch42.
 */
private class HeroPageCell(page: HomeHeroUi, val callbacks: HeroCellCallbacks) : HomeCell<HomeHeroUi>(
    page.javaClass.simpleName + idOf(page),
    page,
    when (page) {
        is HomeHeroUi.LiveMatch -> R.layout.home_hero_livematch_cell
        is HomeHeroUi.PreMatch -> R.layout.home_hero_prematch_cell
        is HomeHeroUi.PostMatch -> R.layout.home_hero_postmatch_cell
        is HomeHeroUi.Media -> R.layout.home_hero_nomatch_cell
    },
) {
    // Matches the layout chosen in the constructor, so each binding class is applied to its own
    // layout.
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val page = data) {
            is HomeHeroUi.LiveMatch -> with(view.getViewBinding(HomeHeroLivematchCellBinding::bind)) {
                val ui = page.ui
                image.centerCrop(ui.backgroundImageUrl)
                category.setLabel(ui.category, true)
                teamALogo.load(ui.homeTeamLogo, R.drawable.common_team_placeholder)
                teamAName.setLabel(ui.homeTeamName, true)
                teamBLogo.load(ui.awayTeamLogo, R.drawable.common_team_placeholder)
                teamBName.setLabel(ui.awayTeamName, true)
                scoreA.setLabel(ui.homeScore, true)
                scoreB.setLabel(ui.awayScore, true)
                matchMinute.setLabel(ui.matchTime, true)
                // Home goals use the home row layout and away goals the away one; each more-goals
                // icon follows its hasMore flag.
                bindGoals(goalsInfoA, ui.homeGoals, true, moreGoalsA, ui.hasHomeMoreGoals)
                bindGoals(goalsInfoB, ui.awayGoals, false, moreGoalsB, ui.hasAwayMoreGoals)
                bindPredictor(more, ui.predictorLabel, ui.id)
                bindSponsors(sponsor, ui.sponsors)
                live.setOnClickListener { callbacks.onLiveClicked(page) }
                root.setOnClickListener { callbacks.onLiveClicked(page) }
            }
            is HomeHeroUi.PreMatch -> with(view.getViewBinding(HomeHeroPrematchCellBinding::bind)) {
                val ui = page.ui
                image.centerCrop(ui.backgroundImageUrl)
                teamALogo.load(ui.homeTeamLogo, R.drawable.common_team_placeholder)
                teamBLogo.load(ui.awayTeamLogo, R.drawable.common_team_placeholder)
                matchDate.setLabel(ui.matchDate, true)
                // The countdown takes the UTC match time, not the formatted date shown above it.
                countdown.targetTime = ui.matchDateUtc
                more.setLabel(ui.moreLabel, true)
                more.setOnClickListener { callbacks.onPreMatchClicked(page) }
                bindSponsors(sponsor, ui.sponsors)
            }
            is HomeHeroUi.PostMatch -> with(view.getViewBinding(HomeHeroPostmatchCellBinding::bind)) {
                val ui = page.ui
                image.centerCrop(ui.backgroundImageUrl)
                category.setLabel(ui.category, true)
                teamALogo.load(ui.homeTeamLogo, R.drawable.common_team_placeholder)
                teamAName.setLabel(ui.homeTeamName, true)
                teamBLogo.load(ui.awayTeamLogo, R.drawable.common_team_placeholder)
                teamBName.setLabel(ui.awayTeamName, true)
                scoreA.setLabel(ui.homeScore, true)
                scoreB.setLabel(ui.awayScore, true)
                matchDate.setLabel(ui.matchDate, true)
                penalties.setLabel(ui.penaltyScore, true)
                bindGoals(goalsInfoA, ui.homeGoals, true, moreGoalsA, ui.hasHomeMoreGoals)
                bindGoals(goalsInfoB, ui.awayGoals, false, moreGoalsB, ui.hasAwayMoreGoals)
                matchView.setLabel(ui.moreLabel, true)
                matchView.setOnClickListener { callbacks.onMatchCenterClicked(page) }
                bindPredictor(more, ui.predictorLabel, ui.id)
                bindSponsors(sponsor, ui.sponsors)
            }
            is HomeHeroUi.Media -> with(view.getViewBinding(HomeHeroNomatchCellBinding::bind)) {
                val ui = page.ui
                image.centerCrop(ui.backgroundImageUrl)
                category.setLabel(ui.categoryName, true)
                title.setLabel(ui.title, true)
                more.setLabel(ui.moreLabel, true)
                more.setOnClickListener { callbacks.onMediaClicked(page) }
                root.setOnClickListener { callbacks.onMediaClicked(page) }
                bindSponsors(sponsor, ui.sponsors)
            }
        }
    }

    // The click is rebound on every call with this page's match id.
    private fun bindPredictor(button: MaterialButton, label: LabelClubApp?, matchId: String) {
        button.setLabel(label, true)
        button.setOnClickListener { callbacks.onPredictorClicked(matchId) }
    }

    // Goal rows are keyed by their position, so the same ids appear in both teams' lists, but each
    // list has its own adapter.
    private fun bindGoals(list: RecyclerView, goals: List<PlayerGoalUI>, isHome: Boolean, moreIcon: ImageView, hasMore: Boolean) {
        moreIcon.visibility = if (hasMore) View.VISIBLE else View.GONE
        adapterOf(list).submitList(goals.mapIndexed { index, goal -> GoalCell(index, goal, isHome) })
    }

    private fun bindSponsors(sponsor: HomeHeroSponsorBinding, sponsors: List<SponsorUi>) {
        // With no sponsors the whole strip is hidden, and the list is still submitted empty.
        sponsor.root.visibility = if (sponsors.isEmpty()) View.GONE else View.VISIBLE
        adapterOf(sponsor.sponsorList, horizontal = true)
            .submitList(sponsors.map { item -> SponsorItemCell(item) { callbacks.onSponsorClicked(item) } })
    }
}

/**
 * An exhaustive when over the four page types, so a new type will not compile until it is added
 * here and to the layout choice.
 */
private fun idOf(page: HomeHeroUi) = when (page) {
    is HomeHeroUi.LiveMatch -> page.ui.id
    is HomeHeroUi.PreMatch -> page.ui.id
    is HomeHeroUi.PostMatch -> page.ui.id
    is HomeHeroUi.Media -> page.ui.id
}

/**
 * Installs a CompositeAdapter and layout manager only on the first call for a list and returns
 * that adapter afterwards; horizontal has an effect only on that first call.
 */
private fun adapterOf(list: RecyclerView, horizontal: Boolean = false): CompositeAdapter =
    list.adapter as? CompositeAdapter ?: CompositeAdapter().also {
        list.layoutManager = LinearLayoutManager(list.context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        list.adapter = it
    }

/**
 * The index is the cell id, and isHome picks both the layout and the binding class used in onBind,
 * so the two always agree.
 */
private class GoalCell(index: Int, goal: PlayerGoalUI, val isHome: Boolean) : Cell<PlayerGoalUI>(
    index, goal, if (isHome) R.layout.home_hero_goal_info_home_cell else R.layout.home_hero_goal_info_away_cell,
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHome) {
            with(holder.itemView.getViewBinding(HomeHeroGoalInfoHomeCellBinding::bind)) {
                icon.setImageResource(data.icon.imageResId)
                name.setLabel(data.playerName, true)
                time.setLabel(data.time, true)
            }
        } else {
            with(holder.itemView.getViewBinding(HomeHeroGoalInfoAwayCellBinding::bind)) {
                icon.setImageResource(data.icon.imageResId)
                name.setLabel(data.playerName, true)
                time.setLabel(data.time, true)
            }
        }
    }
}

/**
 * The sponsor image url is the id; taps are handled on the logo, because the cell passes no row
 * click to Cell.
 */
private class SponsorItemCell(sponsor: SponsorUi, val onClick: () -> Unit) :
    Cell<SponsorUi>(sponsor.image, sponsor, R.layout.home_hero_sponsor_item_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView.getViewBinding(HomeHeroSponsorItemCellBinding::bind)) {
            sponsorLogo.load(data.image)
            sponsorLogo.setOnClickListener { onClick() }
        }
    }
}
