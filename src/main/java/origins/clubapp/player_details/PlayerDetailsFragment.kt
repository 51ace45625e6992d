/*
 * Shows one player's details, fed by a view model built from either the serialized player or the
 * player id in the arguments; the companion's builders set one of them. Header and tab clicks go
 * to the view model. Each state then updates the header and rebuilds the rows below for the
 * selected tab. Links the view model asks for open through a SeasonNavigator tied to the parent
 * flow fragment's navigation container.
 */
package origins.clubapp.player_details

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.player_details.view.PlayerView
import origins.clubapp.shared.domain.models.soccer.KentikoPlayerEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsOutputEvent
import origins.clubapp.shared.viewflow.player_details.PlayerDetailsUiState
import origins.clubapp.shared.viewflow.player_details.models.PlayerDetailsTab

/**
 * A player: the header (photo, number, names, shop and Instagram), then the profile (position,
 * nationality, birth date, height, biography) or the season statistics.
 */
class PlayerDetailsFragment : BaseContent3Fragment<PlayerDetailsUiState, PlayerDetailsOutputEvent>() {

    private val detailsViewModel: PlayerDetailsViewModel by viewModel {
        // as? turns a missing or other-typed player into null, and getString gives null for a
        // missing id, so exactly one of the two is non-null when the arguments come from
        // getArguments.
        parametersOf(requireArguments().getSerializable(EXTRA_PLAYER) as? KentikoPlayerEntity, requireArguments().getString(EXTRA_PLAYER_ID))
    }

    override val viewModel: PlayerDetailsViewModel get() = super.viewModel as PlayerDetailsViewModel

    override fun createViewModel(): PlayerDetailsViewModel = detailsViewModel

    /**
     * Lazy, so the parent flow fragment is looked up at the first link rather than at
     * construction, when the fragment has no parent yet.
     */
    private val navigator: SeasonNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        getKoin().get<SeasonNavigator>().apply {
            setNavigationContainerHolder(flowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java))
        }
    }

    override fun createContentView(context: Context) = SimpleContentView(context, R.layout.player_details_content)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PlayerView>(R.id.playerView).apply {
            setOpenJerseyClickListener { viewModel.buyJersey() }
            setInstagramClickListener { viewModel.openInstagram() }
        }
        view.findViewById<View>(R.id.profileTab).setOnClickListener { viewModel.selectTab(PlayerDetailsTab.PROFILE) }
        view.findViewById<View>(R.id.statsTab).setOnClickListener { viewModel.selectTab(PlayerDetailsTab.STATS) }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override suspend fun onStateChanged(state: PlayerDetailsUiState) {
        handleState(state.scene)
        // A state can arrive when there is no view. Until the player is loaded, the header, tabs
        // and rows keep what they showed.
        val view = view ?: return
        val player = state.data ?: return
        view.findViewById<PlayerView>(R.id.playerView).player = player
        view.findViewById<View>(R.id.profileTab).isSelected = state.selectedTab == PlayerDetailsTab.PROFILE
        view.findViewById<View>(R.id.statsTab).isSelected = state.selectedTab == PlayerDetailsTab.STATS
        val rows = view.findViewById<LinearLayout>(R.id.rows)
        // Rows are rebuilt from scratch on every state, so a tab switch leaves no rows of the
        // other tab behind.
        rows.removeAllViews()
        // Each label gets a zero-width TextView with weight 1, so labels split the row evenly;
        // with a title and a value, each takes half.
        fun row(vararg labels: LabelClubApp?) = rows.addView(LinearLayout(view.context).apply {
            labels.forEach { label ->
                addView(TextView(context).apply { setLabel(label, true) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        })
        when (state.selectedTab) {
            PlayerDetailsTab.PROFILE -> {
                row(player.role)
                row(player.country)
                row(player.birthDate)
                row(player.height)
                // The biography is HTML, rendered in compact mode with single line breaks between
                // blocks.
                rows.addView(TextView(view.context).apply { text = Html.fromHtml(player.bio, Html.FROM_HTML_MODE_COMPACT) })
            }
            PlayerDetailsTab.STATS -> {
                // Main stats come first as title-and-value rows. Each group then adds a row with
                // only its name, followed by one row per stat.
                player.mainStats.forEach { row(it.title, it.value) }
                player.stats.forEach { group ->
                    row(group.name)
                    group.stats.forEach { row(it.name, it.value) }
                }
            }
        }
    }

    override fun onReceiveAction(action: PlayerDetailsOutputEvent) {
        when (action) {
            is PlayerDetailsOutputEvent.OpenUrl -> navigator.openWebUrl(action.url, "")
        }
    }

    companion object {
        private const val EXTRA_PLAYER = "player"
        private const val EXTRA_PLAYER_ID = "player_id"

        /**
         * Sets only the player, so the view model gets a null id.
         */
        fun getArguments(player: KentikoPlayerEntity): Bundle = bundleOf(EXTRA_PLAYER to player)

        /**
         * Sets only the id, so the view model gets a null player.
         */
        fun getArguments(playerId: String): Bundle = bundleOf(EXTRA_PLAYER_ID to playerId)
    }
}
