/*
 * Loads the sub-items of one bottom-menu entry from the config and sends them back to the feature
 * as a NewContent input.
 */
package origins.clubapp.shared.viewflow.moremenu

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.menu.MenuItem

internal class LoadMoreMenu(
    private val config: ConfigEntity,
    private val menuKey: String
): GabaCmd<MoreMenuInput>() {
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<MoreMenuInput>): Job = scope.launch {
        // Takes the first MenuItemEntity whose menuId key equals menuKey and keeps only its
        // visible subitems. With no match, or with null subitems, the result is null, and reduce
        // then shows Scene.EMPTY.
        val items = config.bottomMenu
            .mapNotNull { it as? MenuItem.MenuItemEntity }
            .find { it.menuId.key == menuKey }
            ?.subitems?.filter { it.isVisible }
        dispatcher.invoke(MoreMenuInput.Ui.NewContent(items))
    }
}
