/*
 * Shows the shop as a two-column grid. The grid's store lives in a Koin scope that this fragment
 * owns, so the category picker dialog can reach the same store by the scope id. The scope is
 * created or found again in onCreate before super, and its id is saved with the instance state.
 * The id is passed to the picker when the store asks for the filter. Each state sets the scene,
 * the filter button's label and the grid cells.
 */
package origins.clubapp.shop

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.listenScope
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.scope.Scope
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.more.MoreMenuNavigator
import origins.clubapp.shared.viewflow.shop.ShopOutputEvent
import java.util.UUID

/**
 * The shop: its items by category, each opening its web page. Its store lives in a Koin scope
 * that the category picker shares.
 */
class ShopFragment : BaseRecycler3Fragment<ShopViewModel.ShopStateUi, ShopOutputEvent>() {

    /**
     * Has to be set before createViewModel reads it; reading a lateinit before it is set throws.
     */
    private lateinit var scope: Scope

    private val navigator: MoreMenuNavigator by inject()

    override val viewModel: ShopViewModel
        get() = super.viewModel as ShopViewModel

    /**
     * Taken from this fragment's scope, so the view model gets that scope's store; the owner keeps
     * it in this fragment's view model store.
     */
    override fun createViewModel(): ShopViewModel = scope.getViewModel(owner = { ViewModelOwner(viewModelStore) })

    /**
     * The scope is found again by its saved id after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // With a saved id, the registered scope is reused, or recreated under the same id if it is
        // no longer registered; without saved state a new scope is named by a random UUID.
        scope = savedInstanceState?.getString(EXTRA_SCOPE_ID)
            ?.let { id -> getKoin().scopeRegistry.getScopeOrNull(id) ?: getKoin().createScope<ShopFragment>(id) }
            ?: getKoin().createScope<ShopFragment>(UUID.randomUUID().toString())
        listenScope(scope)
        // Called after the scope is set, so anything super does with the view model finds the
        // scope ready.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that after recreation the same scope, and with it the same store, is found by
        // id.
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.shop_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        // Two items per row.
        contentView.contentRecyclerView.layoutManager = GridLayoutManager(contentView.contentRecyclerView.context, 2)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        super.initRecycler(contentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation goes through the parent flow fragment's container holder.
        navigator.setNavigationContainerHolder(
            ViewModelProvider(findParentFlowFragment()).get(NavigationContainerHolder::class.java)
        )
        view.findViewById<TextView>(R.id.toolbarText).setText(R.string.shop_title)
        // Only when opened from the more menu does the toolbar get a back button, which acts as
        // the activity's back press.
        if (arguments?.getBoolean(EXTRA_FROM_MORE_MENU) == true) {
            view.findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.toolbar_ic_back)
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
        }
        // The click only goes to the store; the picker opens when the store answers with
        // OpenFilter.
        view.findViewById<View>(R.id.shopFilter).setOnClickListener { viewModel.filterClick() }
    }

    override suspend fun onStateChanged(state: ShopViewModel.ShopStateUi) {
        handleState(state.scene)
        // Skipped when the state arrives while there is no view.
        view?.findViewById<TextView>(R.id.shopFilter)?.setLabel(state.filterTitle, true)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: ShopOutputEvent) {
        when (action) {
            is ShopOutputEvent.OpenWeb -> navigator.openWebUrlFromShop(action.url, action.title)
            // The picker gets the scope id so it joins this screen's store.
            ShopOutputEvent.OpenFilter -> navigator.openShopFilterDialog(scope.id)
            // HideFilter is meant for the picker, which dismisses itself on it.
            ShopOutputEvent.HideFilter -> Unit
        }
    }

    override fun onRefresh() = viewModel.refresh()

    companion object {
        private const val EXTRA_SCOPE_ID = "shop_koin_scope_id"
        private const val EXTRA_FROM_MORE_MENU = "from_more_menu"

        /**
         * From the more menu, the shop has a back button.
         */
        fun getArguments(fromMoreMenu: Boolean) = bundleOf(EXTRA_FROM_MORE_MENU to fromMoreMenu)
    }
}
