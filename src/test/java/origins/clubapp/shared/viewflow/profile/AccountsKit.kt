/*
 * Holds what the account tests share, plus a polling driver for stores. start launches the stubs
 * server and writes its SSO URLs into JVM system properties, so it must run before any code reads
 * those settings. The lazy objects below are built on first use from the Robolectric application.
 * Driver subscribes to a store's state and output event flows on a background scope and keeps
 * every event in a thread-safe list. It lets a test block until an event or a state matches,
 * failing after 15 seconds.
 */
package origins.clubapp.shared.viewflow.profile

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.ImageResourceProviderImpl
import com.galvimex.coreui.StringResourceProviderImpl
import com.galvimex.coreui.TextStyleResourceProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.data.preference.PreferenceRepositoryImpl
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.preference.PreferencePlatformDI
import origins.clubapp.shared.di.profile.ProfileDI
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the account tests share: the stubs server (its account services in the settings the
 * providers read), the app's own HTTP, preference and resource objects, and a driver for stores.
 */
object AccountsKit {
    const val PASSWORD = "Password1"

    lateinit var stubs: StubsServer
    /**
     * A getter, so it reads the port on each use; it only works after start, since before that the
     * lateinit stubs throws.
     */
    val base get() = "http://127.0.0.1:${stubs.port()}/sso"

    /**
     * Call before anything reads BuildKonfig (each test class runs in a fresh JVM).
     */
    fun start(providerName: String, ssoType: String) {
        stubs = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
        // Each pair becomes a JVM system property; every URL points under /sso on the stubs
        // server, one path per provider, e.g. "$base/secutix/".
        mapOf(
            "SSO_PROVIDER_NAME" to providerName,
            "SSO_TYPE" to ssoType,
            "SSO_SPORTALLIANCE_BASE_URL" to "$base/sportalliance/",
            "SSO_SECUTIX_BASE_URL" to "$base/secutix/",
            "SSO_CF_MONTREAL_LOGIN_URL" to "$base/cfmontreal/login",
            "SSO_CF_MONTREAL_LOGIN_RETURN_URL" to "$base/cfmontreal/profile",
            "SSO_ASSE_LOGIN_URL" to "$base/asse/login",
            "SSO_ASSE_SUPPORTER_URL" to "$base/asse/supporter",
        ).forEach { (key, value) -> System.setProperty(key, value) }
    }

    val localeManager = LocaleManager { "en" }
    val strings = StringResourceProviderImpl()
    val textStyles = TextStyleResourceProviderImpl()
    val images = ImageResourceProviderImpl()
    val analytics = AnalyticsManager(emptyList())

    /**
     * Lazy, so the Robolectric application is only requested when first used inside a test.
     */
    val platformCache by lazy { PlatformCache(RuntimeEnvironment.getApplication(), null) }
    val common by lazy { CommonDI(CommonPlatformDI(false, null), platformCache, false) }
    val preferences by lazy {
        PreferenceRepositoryImpl(PreferencePlatformDI(RuntimeEnvironment.getApplication()).providePreferenceStorage(), common.provideJson())
    }
    /**
     * Built over the same preferences the sign-in and sign-up stores get.
     */
    val profileDI by lazy { ProfileDI(preferences, true) }
}

/**
 * Keeps a store's state current and records its events.
 */
class Driver<S, O>(val store: Store<S, O>) {
    /**
     * With a SupervisorJob, a failure in one collector does not cancel the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val events = CopyOnWriteArrayList<O>()

    init {
        // The collected states are discarded; readers use store.state.value directly through the
        // state getter.
        scope.launch { store.state.asFlow().collect { } }
        scope.launch { store.outputEvents.asFlow().collect { events += it } }
        // Gives both collectors time to start before the test sends inputs, so events emitted
        // right after construction land in the list.
        Thread.sleep(100)
    }

    val state: S get() = store.state.value

    /**
     * Polls the recorded events for the first match and casts it to E; the cast is unchecked
     * because of erasure, so a wrong E only fails where the caller uses the result.
     */
    fun <E : O> awaitEvent(predicate: (O) -> Boolean): E = await("event") { events.firstOrNull(predicate) }.let {
        @Suppress("UNCHECKED_CAST")
        it as E
    }

    fun awaitState(predicate: (S) -> Boolean): S = await("state") { state.takeIf(predicate) }

    /**
     * Calls get every 20 ms until it returns non-null or 15 000 ms have passed since the call;
     * null means "not yet". On time out it throws an AssertionError listing the events so far and
     * the current state.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("No $what in time; events: $events, state: $state")
    }
}
