/*
 * Shows the rows built by SettingsViewModel and carries out the events they raise. A theme tap
 * goes through SettingsDayNightManager. A language tap opens the system settings screen. A cookies
 * tap opens each consent manager that is present. The toolbar title is a fixed string set once,
 * unlike the more menu, which takes it from state.
 */
package origins.clubapp.menu.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dornemex.didomi.di.DidomiManagerDI
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import origins.clubapp.main.R
import origins.clubapp.selnemex.di.SelnemexManagerDI
import origins.clubapp.shared.viewflow.moremenu.settings.SettingsOutputEvent

/**
 * Theme, notifications, language (the system's per-app language screen; the app restarts in the
 * chosen language) and cookies (the consent dialog again).
 */
class SettingsFragment : BaseRecycler3Fragment<SettingsViewModel.SettingsStateUi, SettingsOutputEvent>() {

    /**
     * Sets AppCompat's default night mode from the event's isDark value.
     */
    private val dayNightManager: SettingsDayNightManager by inject()
    /**
     * Either consent manager may be null; only those present show anything.
     */
    private val selnemexManagerDI: SelnemexManagerDI by inject()
    private val didomiManagerDI: DidomiManagerDI by inject()

    /**
     * Same layout as MoreMenuFragment, which provides the toolbarTitle and the list.
     */
    override val layoutId: Int = R.layout.more_menu_fragment

    override fun createViewModel(): Gaba3UiStateViewModel<SettingsViewModel.SettingsStateUi, *, SettingsOutputEvent> =
        get<SettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title never changes with state, so it is set only here.
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.settings_settings_title)
    }

    override suspend fun onStateChanged(state: SettingsViewModel.SettingsStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
    }

    override fun onReceiveAction(action: SettingsOutputEvent) {
        when (action) {
            is SettingsOutputEvent.ThemeClickEvent -> dayNightManager.setNightMode(action.isDark)
            is SettingsOutputEvent.ChangeLanguageClickEvent -> startActivity(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and later: the per-app language screen for this package,
                    // addressed by a package URI built from the app's package name.
                    Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                } else {
                    // Older versions open the system-wide language settings instead.
                    Intent(Settings.ACTION_LOCALE_SETTINGS)
                }
            )
            is SettingsOutputEvent.OpenPreferencesCookies -> {
                // Anchors the dialog on the activity's main_view, or on this fragment's view when
                // the activity has none.
                selnemexManagerDI.selnemexManager?.showDialog(requireActivity().findViewById(R.id.main_view) ?: requireView())
                // Both managers are asked in turn, so when both are present both show.
                didomiManagerDI.didomiManager?.showPreferences(requireActivity())
            }
            // Handed to the notifications feature by SettingsDI.
            is SettingsOutputEvent.SettingsItemClickEvent -> Unit
        }
    }

    /**
     * Pull to refresh only stops the spinner.
     */
    override fun onRefresh() {
        contentView?.setContentRefreshing(false)
    }
}
