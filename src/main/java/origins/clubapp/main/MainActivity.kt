/*
 * The single activity of the app hosts the main navigation graph inside a replaceable flow
 * fragment. On creation it syncs the stored locale, asks once for notification permission on
 * Android 13 and later, and, while started, shows dialogs from two consent managers when their
 * event streams ask for them. Deep links come from an intent extra or the intent data, in onCreate
 * and onNewIntent, and are parsed by a view model. Any parsed link other than Auth rebuilds the
 * navigation content. A locale change relaunches the app, and the top fragment gets first say on
 * back presses.
 */
package origins.clubapp.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.subscribeInitialInsets
import com.galvimex.coreui.viewmodel.deeplink.DeepLinkViewModel
import com.dornemex.didomi.di.DidomiManagerDI
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import origins.clubapp.selnemex.di.SelnemexManagerDI
import origins.clubapp.main.databinding.ActivityMainBinding
import origins.clubapp.navigation.base.FlowFragment
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.utils.AppLocaleManager
import origins.clubapp.shared.viewflow.axeptio.AxeptioEvent
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.didomi.DidomiEvent

class MainActivity : BaseActivity() {
    private val navHost
        get() = supportFragmentManager.findFragmentById(R.id.mainNavHost) as? NavHostFragment

    /**
     * Null when the nav host is missing or its first child is not a BaseFragment; back presses
     * then go straight to the default handling.
     */
    private val currentFragment: BaseFragment?
        get() = navHost?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment

    private val selnemexManagerDI: SelnemexManagerDI by inject()
    private val didomiManagerDI: DidomiManagerDI by inject()
    private val prefsUtils: PreferenceRepository by inject()
    private val configRepository: ConfigRepository by inject()
    /**
     * Null until onCreate assigns it, so handleDeepLink does nothing if called before then.
     */
    internal var deepLinkViewModel: DeepLinkViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the stored locale equal to the current language, so onConfigurationChanged
        // compares against an up-to-date value.
        if (prefsUtils.getCurrentLocale() != AppLocaleManager.getCurrentLang()) {
            prefsUtils.setCurrentLocale(AppLocaleManager.getCurrentLang())
        }
        setContentView(R.layout.activity_main)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is set before the request, so the prompt is asked for at most once,
            // whatever the user answers.
            if (prefsUtils.isNotificationDialogShown().not()) {
                prefsUtils.setNotificationDialogShown(true)
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    680
                )
            }
        }

        // A fresh launch has a null bundle and always builds the content; a restored one does so
        // only when "save_state" is absent or false.
        if (savedInstanceState?.getBoolean("save_state", false) != true) {
            replaceContent()
        }

        // Reuse the binding cached on the root view's tag
        val view = findViewById<View>(R.id.main_view)
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        // The binding is cached on the view's tag, so later lookups reuse the same instance
        // instead of binding again.
        val binding = if (tag == null) {
            ActivityMainBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as ActivityMainBinding
        }
        binding.mainView.subscribeInitialInsets()

        // repeatOnLifecycle cancels both collectors on stop and relaunches them on start, so
        // dialogs are only shown while the activity is visible; each stream gets its own launch
        // because collect suspends and would block the other.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // If the manager, store or stream is null, the chain yields null and nothing
                    // is collected.
                    selnemexManagerDI.selnemexManager?.store?.outputEvents?.asFlow()?.collect {
                        when (it) {
                            AxeptioEvent.ShowDialog -> {
                                selnemexManagerDI.selnemexManager?.showDialog(binding.mainView)
                            }
                        }
                    }
                }
                launch {
                    didomiManagerDI.didomiManager?.store?.outputEvents?.asFlow()?.collect {
                        when (it) {
                            DidomiEvent.ShowDialog -> {
                                didomiManagerDI.didomiManager?.showDialog(this@MainActivity)
                            }
                        }
                    }
                }
            }
        }
        selnemexManagerDI.selnemexManager?.checkShowingPeriod()
        didomiManagerDI.didomiManager?.checkShowingPeriod()

        // Must be assigned before handleDeepLink below, otherwise the launch intent's link is
        // dropped by the null-safe call.
        deepLinkViewModel = getViewModelProvider {
            DeepLinkViewModel(
                getDefaultScope().get<OriginsSharedDI>().provideDeepLinkDI().provideDeepLinksStore()
            )
        }.get(DeepLinkViewModel::class.java)

        handleDeepLink(intent)

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state with a non-Auth link rebuilds the whole navigation graph;
                // Auth links leave the current content in place.
                deepLinkViewModel?.state
                    ?.collect { state ->
                        state.deepLink?.let { deepLink ->
                            if (deepLink !is DeepLinkEntity.Auth) {
                                replaceContent()
                            }
                        }
                    }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Links delivered to an existing instance are parsed here, without creating the activity
        // again.
        handleDeepLink(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val lang = AppLocaleManager.getConfigurationLocale(newConfig)
        val currentLocale = AppLocaleManager.preferenceRepository.getCurrentLocale()
        // A mismatch between the new configuration locale and the stored one triggers a full
        // relaunch.
        if (lang != currentLocale) {
            restartAppWithNewLanguage(lang)
        }
    }

    private fun restartAppWithNewLanguage(lang: String) {
        prefsUtils.setCurrentLocale(lang)
        configRepository.resetConfig()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.let {
            // If no launch intent is found, nothing restarts, but the locale and config have
            // already been reset.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
    }

    private fun handleDeepLink(i: Intent?) {
        // The extra wins over the data: an intent with extra "a" and data "b" yields "a".
        val deepLink = i?.getStringExtra(DEEPLINK) ?: i?.dataString
        deepLink?.let { deepLinkViewModel?.parseDeepLink(it) }
    }

    /**
     * commitNow applies the replacement synchronously, discarding the previous flow fragment and
     * its navigation state.
     */
    internal fun replaceContent() {
        val navHost =
            FlowFragment.newInstance(R.navigation.main_graph)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainNavHost, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
    }

    override fun onBackPressed() {
        // A fragment returns true to consume the press; null or false falls back to the default
        // behaviour.
        val isBackHandled = currentFragment?.onBackPressed() ?: false
        if (!isBackHandled) {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEEPLINK = "extra_deeplink"

        /**
         * A null deepLink puts a null extra, so handleDeepLink falls back to the intent data.
         */
        fun getLaunchIntent(context: Context, deepLink: String?): Intent {
            return Intent(context, MainActivity::class.java).putExtra(DEEPLINK, deepLink)
        }
    }
}
