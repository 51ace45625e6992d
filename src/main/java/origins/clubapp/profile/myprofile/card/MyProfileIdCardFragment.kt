/*
 * Shows a card filled only from fragment arguments: onViewCreated sets the toolbar title, name,
 * surname, code text and more link once, and onStateChanged ignores the state. A click on the more
 * link goes to IdCardViewModel.moreClicked. An OpenMoreLink event received in onReceiveAction is
 * passed on as requestLink(true).
 */
package origins.clubapp.profile.myprofile.card

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.profile.R
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.idcard.IdCardOutputEvent

/**
 * The member card: names, the member code and the "more" link to the account on the club's site.
 * Opened without arguments (the provider has no card) it shows the title only.
 */
class MyProfileIdCardFragment : BaseContent3Fragment<Unit, IdCardOutputEvent>() {

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_SURNAME = "surname"
        private const val EXTRA_MORE = "more"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_QR_CODE = "qr_code"

        /**
         * more and title must be non-null, while name, surname and qrCode may be null; a null
         * value is stored as a null entry under its key.
         */
        fun getArguments(name: String?, surname: String?, more: String, title: String, qrCode: String?) = bundleOf(
            EXTRA_NAME to name,
            EXTRA_SURNAME to surname,
            EXTRA_MORE to more,
            EXTRA_TITLE to title,
            EXTRA_QR_CODE to qrCode,
        )
    }

    /**
     * Narrows the base view model so moreClicked can be called. It relies on createViewModel
     * returning an IdCardViewModel.
     */
    override val viewModel: IdCardViewModel
        get() = super.viewModel as IdCardViewModel

    override fun createViewModel(): IdCardViewModel = getViewModel()

    override fun createContentView(context: Context): IContentView = SimpleContentView(context, R.layout.my_profile_idcard_fragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        with(CoreuiIncludeToolbarBinding.bind(view.findViewById(R.id.toolbar))) {
            root.consumeTopInsets()
            // Falls back to the profile id-card title string when there are no arguments or no
            // title entry.
            toolbarTitle.text = args?.getString(EXTRA_TITLE) ?: getString(R.string.profile_account_item_id_card_title)
            navigationButton.isVisible = true
            navigationButton.setOnClickListener { activity?.onBackPressed() }
        }
        view.findViewById<TextView>(R.id.name).text = args?.getString(EXTRA_NAME)
        view.findViewById<TextView>(R.id.surname).text = args?.getString(EXTRA_SURNAME)
        view.findViewById<TextView>(R.id.qrCode).text = args?.getString(EXTRA_QR_CODE)
        view.findViewById<TextView>(R.id.more).apply {
            text = args?.getString(EXTRA_MORE)
            // Hidden only when there is no more entry. With getArguments that happens only when
            // the fragment was opened without arguments, since more is non-null there.
            isVisible = args?.getString(EXTRA_MORE) != null
            setOnClickListener { viewModel.moreClicked() }
        }
    }

    /**
     * Every state update shows the data scene, since the state carries nothing to draw.
     */
    override suspend fun onStateChanged(state: Unit) = handleState(Scene.DATA)

    override fun onRefresh() = Unit

    override fun onReceiveAction(action: IdCardOutputEvent) = when (action) {
        // When signWebManager is null nothing happens; the elvis to Unit keeps the when
        // expression's type Unit.
        IdCardOutputEvent.OpenMoreLink -> get<SignWebManagerDI>().signWebManager?.requestLink(true) ?: Unit
    }
}
