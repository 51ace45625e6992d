package origins.clubapp.shared.viewflow.season

import android.content.Context
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.resources.entity.StringKMM
import com.galvimex.coreui.ColorResourceProviderImpl
import com.galvimex.coreui.ImageResourceProviderImpl
import com.galvimex.coreui.StringResourceProviderImpl
import com.galvimex.coreui.TextStyleResourceProviderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import origins.clubapp.shared.cache.PlatformCache
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.common.CommonPlatformDI
import origins.clubapp.shared.di.soccer.SoccerDI
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.models.config.CompetitionType
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.config.PlayerRoleEntity
import origins.clubapp.shared.domain.models.config.PlayerRoleType
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.stubs.StubsServer
import java.nio.file.Paths

/**
 * The stubs server and what the season and match screens are built from, as the app's config
 * (club t1001, league c24 and cup c64 of season s2024) gives them.
 */
class SportTestKit : AutoCloseable {
    val stubs: StubsServer = StubsServer(0, Paths.get("stubs/data").toAbsolutePath()).start()
    val context: Context = RuntimeEnvironment.getApplication()
    val localeManager = LocaleManager { "en" }
    val commonDI = CommonDI(CommonPlatformDI(false, null), PlatformCache(context, null), false)
    val soccerRepository = SoccerDI(commonDI, "http://127.0.0.1:${stubs.port()}/api/", StubsServer.ACCOUNT_KEY, localeManager).soccerRepository
    val strings = StringResourceProviderImpl()
    val styles = TextStyleResourceProviderImpl()
    val images = ImageResourceProviderImpl()
    val colors = ColorResourceProviderImpl()
    val config = ConfigEntity(
        teamId = "t1001",
        menCompetitions = listOf(competition("c24", "League", CompetitionType.LEAGUE), competition("c64", "Cup", CompetitionType.CUP)),
        playerRoles = listOf(PlayerRoleEntity("Goalkeepers", PlayerRoleType.GOALKEEPER), PlayerRoleEntity("Defenders", PlayerRoleType.DEFENDER)),
    )

    fun text(label: LabelClubApp?): String? = label?.text?.getString(context)

    fun text(string: StringKMM): String = string.getString(context)

    override fun close() = stubs.stop()

    private fun competition(id: String, name: String, type: CompetitionType) =
        CompetitionEntity(id, "s2024", name, type, true, null, null, null)
}

/**
 * The first UI state that meets [condition], waiting up to 10 seconds.
 */
fun <S> Store<S, *>.await(condition: (S) -> Boolean): S = runBlocking {
    withTimeout(10_000) { state.asFlow().first(condition) }
}

/**
 * An interface whose members the code under test never calls.
 */
inline fun <reified T> unused(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
