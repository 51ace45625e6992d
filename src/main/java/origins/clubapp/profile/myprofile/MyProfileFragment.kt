/*
 * Shows the user's profile as a recycler list under a toolbar, with either a primary action button
 * or, in web mode, a sentence with a tappable site link. Each MyProfileUi that the view model
 * publishes reaches onStateChanged, which sets the loaders, title, cancel button and action area
 * and then submits the cells. Taps flow back the other way: the action button, the link and the
 * edit-mode argument call viewModel.actionClicked with the lazily built navigator, and the close
 * button calls endEditing. One-shot outputs from the feature, here errors, arrive in
 * onReceiveAction and are shown as a dialog.
 */
package origins.clubapp.profile.myprofile

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScrollAndUpdateElevation
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import com.galvimex.kotlin.extensions.getColorInt
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AccountNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.MyProfileFragmentBinding
import origins.clubapp.profile.myprofile.entity.MyProfileUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureOutput

class MyProfileFragment : BaseRecycler3Fragment<MyProfileUi, MyProfileFeatureOutput>() {

    companion object {

        private const val EXTRA_EDIT_MODE = "edit_mode"

        fun getArguments(editMode: Boolean) = bundleOf(EXTRA_EDIT_MODE to editMode)

        private const val SITE_PLACEHOLDER = "#SITE#"
    }

    /**
     * Built on first use, not at construction, because it looks up the parent flow fragment; the
     * navigator is given the NavigationContainerHolder from the parent's view model provider, so
     * it shares that holder with the parent flow.
     */
    private val navigator: AccountNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin().get<AccountNavigator>().also {
            val navigationContainerHolder = parentFlowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java)
            it.setNavigationContainerHolder(navigationContainerHolder)
        }
    }

    /**
     * Both bindings call requireView, so they may only be read once the view exists; the toolbar
     * binding binds the included layout found by R.id.toolbar.
     */
    private val binding by viewBinding { _: MyProfileFragment -> MyProfileFragmentBinding.bind(requireView()) }
    private val toolbarBinding by viewBinding { _: MyProfileFragment -> CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar)) }

    /**
     * The cast holds because createViewModel returns a MyProfileViewModel.
     */
    override val viewModel: MyProfileViewModel
        get() = super.viewModel as MyProfileViewModel

    /**
     * False when there are no arguments or the key is absent.
     */
    private val inputEditMode: Boolean
        get() = arguments?.getBoolean(EXTRA_EDIT_MODE) ?: false

    override fun createViewModel(): MyProfileViewModel = getViewModel<MyProfileViewModel>()

    /**
     * The content view inflates the profile layout and gets its recycler set up immediately,
     * before the fragment's view is created.
     */
    override fun createContentView(context: Context) = ConstraintRecyclerContentView(context, R.layout.my_profile_fragment).also { initRecycler(it) }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        // Lets items draw into the recycler's padding as they scroll instead of being cut off at
        // its edge.
        contentView.contentRecyclerView.clipToPadding = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.root.consumeTopInsets()
        toolbarBinding.root.setBackgroundColor(requireContext().getColorInt(R.color.common_window_background))
        // This title stays only until the first state arrives, since onStateChanged replaces it
        // with state.title.
        toolbarBinding.toolbarTitle.text = getString(R.string.profile_my_title)
        toolbarBinding.navigationButton.isVisible = true
        toolbarBinding.navigationButton.setOnClickListener { activity?.onBackPressed() }
        toolbarBinding.actionButton.setImageResource(R.drawable.toolbar_ic_close)
        toolbarBinding.actionButton.setOnClickListener { viewModel.endEditing() }

        binding.contentRecyclerView.listenScrollAndUpdateElevation(toolbarBinding.root)
        binding.action.setOnClickListener {
            // Focus is cleared from any focused field before the action runs.
            activity?.currentFocus?.clearFocus()
            viewModel.actionClicked(navigator)
        }
        // When edit mode is requested, the primary action fires once, as if the button had been
        // tapped; a view made again (back stack, rotation) keeps the mode the screen is in.
        if (inputEditMode) {
            // Setting the stored argument to false is what makes this fire only once: arguments
            // stay with the fragment, so without it each newly created view would trigger the
            // action again.
            arguments?.putBoolean(EXTRA_EDIT_MODE, false)
            viewModel.actionClicked(navigator)
        }
    }

    override fun onReceiveAction(action: MyProfileFeatureOutput) = when (action) {
        is MyProfileFeatureOutput.ShowError -> {
            // Title and message are resolved against the current context; the neutral OK button
            // has no listener and only dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(action.title.getString(requireContext()))
                .setMessage(action.message.getString(requireContext()))
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show()
        }
    }

    override fun onRefresh() {

    }

    override suspend fun onStateChanged(state: MyProfileUi) {
        handleState(state.scene)
        // The blocking loader follows scene.isRefreshing, on top of whatever the base handleState
        // shows.
        handleBlockingState(state.scene)

        toolbarBinding.toolbarTitle.text = state.title.getString(requireContext())

        toolbarBinding.actionButton.isVisible = state.isCancelVisible

        // Exactly one of the button and the link is visible, chosen by isWeb.
        binding.action.isGone = state.isWeb
        binding.actionLink.isVisible = state.isWeb

        if (state.isWeb) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) = viewModel.actionClicked(navigator)
            }
            // The string is split on single spaces, and a word equal to the placeholder is
            // replaced by the site text. Every word is followed by one space, so "Edit on #SITE#"
            // becomes "Edit on <site> " with a trailing space. A placeholder joined
            // to punctuation, such as "#SITE#.", is not a whole word and stays as literal text.
            binding.actionLink.text = SpannedString(SpannableStringBuilder().apply {
                getString(R.string.profile_my_edit_link).split(" ").forEach {
                    if (it == SITE_PLACEHOLDER) {
                        val underLined = UnderlineSpan()
                        // start, colorStart and clickableStart are all taken before the append, so
                        // the underline, colour and click spans cover the same range: the site
                        // text only. With "Edit on " already built (8 characters) and a
                        // 5-character site, each span covers 8 to 13. If site is null, nothing is
                        // appended and the spans are empty, so nothing can be tapped.
                        val start = this.length
                        val color =
                            ForegroundColorSpan(requireContext().getColorInt(R.color.onboarding_redirect_link))
                        val colorStart = this.length
                        val clickableStart = this.length
                        append(state.site.orEmpty())
                        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins it and
                        // text inserted at its end does not, so the trailing space stays plain.
                        this.setSpan(
                            clickableSpan,
                            clickableStart,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        this.setSpan(
                            color,
                            colorStart,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        this.setSpan(
                            underLined,
                            start,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        this.append(it)
                    }
                    this.append(" ")
                }
            })
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            binding.actionLink.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.action.setLabel(state.actionTitle, true)
            binding.action.isEnabled = state.isActionEnabled
        }

        // No-op while the adapter is null.
        adapter?.submitList(state.cells)
    }

    private fun handleBlockingState(scene: Scene) = with(binding.blockingLoaderView) {
        isVisible = scene.isRefreshing
    }
}
