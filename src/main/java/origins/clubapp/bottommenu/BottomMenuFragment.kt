/*
 * Draws the activity-scoped BottomMenuModel as a one-row grid and publishes the view's height to
 * the activity's BottomMenuHeightViewModel. While the view is at least started, one coroutine
 * rebuilds the cells from each state and another opens the sponsor link from the events. Both stop
 * and restart with the view lifecycle.
 */
package origins.clubapp.bottommenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import origins.clubapp.bottommenu.entity.BottomMenuCell
import origins.clubapp.bottommenu.entity.BottomMenuSponsorCell
import origins.clubapp.shared.utils.WebUtils
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent

/**
 * The bottom menu: one cell per tab and the sponsor's, in one row. Its height goes to
 * BottomMenuHeightViewModel for the screens under it.
 */
class BottomMenuFragment : Fragment(R.layout.bottom_menu_fragment) {

    private val webUtils: WebUtils by inject()
    private val adapter = CompositeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both models come from the activity's ViewModelProvider, so this fragment shares them
        // with the other fragments of the activity.
        val model = ViewModelProvider(requireActivity()).get(BottomMenuModel::class.java)
        val heightModel = ViewModelProvider(requireActivity()).get(BottomMenuHeightViewModel::class.java)
        val list = view.findViewById<RecyclerView>(R.id.bottomMenuList)
        list.adapter = adapter
        // Runs on every layout pass, so the published height follows the menu when its size
        // changes.
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> heightModel.bottomMenuHeight.value = v.height }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.state.collect { state ->
                        val cells = state.items.map { item -> BottomMenuCell(item) { model.selectItem(it) } } +
                            listOfNotNull(state.sponsor?.let { sponsor -> BottomMenuSponsorCell(sponsor) { model.sponsorClick() } })
                        // The span count equals the cell count, so every cell fits in one row.
                        // coerceAtLeast(1) keeps an empty list from giving zero spans, which
                        // GridLayoutManager rejects. Example: four tabs plus a sponsor give five
                        // spans.
                        list.layoutManager = GridLayoutManager(requireContext(), cells.size.coerceAtLeast(1))
                        adapter.submitList(cells as List<Cell<*>>)
                    }
                }
                launch {
                    model.events.collect { event ->
                        if (event is MainMenuOutputEvent.OpenSponsor) webUtils.openInBrowser(event.url)
                    }
                }
            }
        }
    }
}
