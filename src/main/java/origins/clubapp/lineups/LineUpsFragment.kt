/*
 * Fills the static lineups_content layout from each line-ups state. The view model comes from the
 * Koin scope named in the arguments. On each state the fragment handles the scene, sets the error
 * text for empty or failed loads, and binds the two team switches. It then sets the formation, the
 * field players and the coach, and rebuilds the bench.
 */
package origins.clubapp.lineups

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.viewmodel.StringErrorMessage
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.java.KoinJavaComponent
import origins.clubapp.lineups.view.LineupsFieldView
import origins.clubapp.shared.viewflow.lineups.LineUpUiState

/**
 * The line-ups tab of the match centre: a team switch, the team's starting eleven on the field,
 * its formation, coach and bench.
 */
class LineUpsFragment : BaseContent3Fragment<LineUpUiState, Unit>() {

    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override val viewModel: LineUpsViewModel get() = super.viewModel as LineUpsViewModel

    override fun createViewModel(): LineUpsViewModel =
        KoinJavaComponent.getKoin().getScope(scopeID).getViewModel(owner = { ViewModelOwner(viewModelStore) })

    override fun createContentView(context: Context) = SimpleContentView(context, R.layout.lineups_content)

    override fun onRefresh() {
        viewModel.refresh()
    }

    override suspend fun onStateChanged(state: LineUpUiState) {
        handleState(state.scene)
        // States that arrive while there is no view are handled for the scene only and not drawn.
        val view = view ?: return
        // The message is the state's default no-data text, and it is set only when the error view
        // is a ScrolledErrorView.
        if (state.scene.isEmpty || state.scene.isError) {
            (errorView as? ScrolledErrorView)?.setErrorMessage(StringErrorMessage(state.defaultNoDataErrorMsg.getString(view.context)))
        }
        // zip pairs the ids with the teams in order: the first team goes to homeTeam, the second
        // to awayTeam, and any extra team is dropped. With a single team, the away switch keeps
        // its earlier text and listener.
        listOf(R.id.homeTeam, R.id.awayTeam).zip(state.teams).forEach { (id, team) ->
            view.findViewById<TextView>(id).apply {
                setLabel(team.name)
                isSelected = team.isSelected
                // The listener is replaced on each state, so a tap passes the latest team value to
                // selectTeam.
                setOnClickListener { viewModel.selectTeam(team.team) }
            }
        }
        view.findViewById<TextView>(R.id.formation).setLabel(state.formation)
        view.findViewById<LineupsFieldView>(R.id.field).lineups = state.fieldPlayers
        view.findViewById<TextView>(R.id.coach).setLabel(state.coach)
        view.findViewById<LinearLayout>(R.id.substitutes).apply {
            // Old rows are cleared first so the bench does not grow with every state; an empty
            // substitutes list leaves it blank.
            removeAllViews()
            state.substitutes.forEach { addView(TextView(context).apply { setLabel(it) }) }
        }
    }

    override fun onReceiveAction(action: Unit) = Unit

    companion object {
        private const val KOIN_SCOPE_ID = "lineups_koin_scope_id"

        fun newInstance(scopeId: String) = LineUpsFragment().withArguments { putString(KOIN_SCOPE_ID, scopeId) }
    }
}
