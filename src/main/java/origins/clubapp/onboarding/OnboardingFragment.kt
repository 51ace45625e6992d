/*
 * Shows the onboarding pages from the store's state one at a time, tracking the current page in
 * pageIndex, which is saved to and restored from the instance state so rotation keeps the page.
 * The state is read once when the view is created. Next advances and redraws through showPage.
 * Next on the last page and skip both pop this fragment off the back stack. The store is created
 * lazily on first use and cancelled in onDestroy.
 */
package origins.clubapp.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.coreui.utils.extensions.setLabel
import org.koin.android.ext.android.getKoin
import origins.clubapp.main.R
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.onboarding.OnboardingUiState

/**
 * The onboarding pages one after another (MainNavigator.openOnboarding); skip or the last page's
 * button closes it.
 */
class OnboardingFragment : Fragment(R.layout.onboarding_fragment) {

    private val store by lazy { getKoin().get<OriginsSharedDI>().provideOnBoardingDI().provideOnboardingStore() }
    private var pageIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved state, as on first show, the first page is shown.
        pageIndex = savedInstanceState?.getInt(PAGE) ?: 0
        val state = store.state.value
        view.findViewById<TextView>(R.id.onboardingSkip).apply {
            setLabel(state.skip)
            setOnClickListener { NavHostFragment.findNavController(this@OnboardingFragment).popBackStack() }
        }
        view.findViewById<Button>(R.id.onboardingNext).setOnClickListener {
            // With three pages lastIndex is 2: taps on pages 0 and 1 advance, and a tap on page 2
            // closes.
            if (pageIndex < state.pages.lastIndex) {
                pageIndex++
                showPage(view, state)
            } else {
                NavHostFragment.findNavController(this@OnboardingFragment).popBackStack()
            }
        }
        showPage(view, state)
    }

    private fun showPage(view: View, state: OnboardingUiState) {
        val page = state.pages[pageIndex]
        view.findViewById<ImageView>(R.id.onboardingImage).setImageResource(page.image.imageResId)
        view.findViewById<TextView>(R.id.onboardingTitle).setLabel(page.title, true)
        view.findViewById<TextView>(R.id.onboardingDescription).setLabel(page.description)
        // Pages without an action, or whose action has no text, use the default next label.
        view.findViewById<Button>(R.id.onboardingNext).text =
            page.action?.text?.getString(view.context) ?: getString(R.string.onboarding_next)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PAGE, pageIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        store.cancel()
    }

    private companion object {
        const val PAGE = "onboarding_page"
    }
}
