/*
 * Checks the scene rules for a load and a failed load, both through `handleLoad3`/`handleError3`
 * with an identity mapping and through the `toLoad`/`toError` extensions. A scene that shows
 * content keeps it: a load turns DATA into REFRESHING, and a failure turns REFRESHING back into
 * DATA. Scenes without content go to EMPTY_LOADING or EMPTY_ERROR.
 */
package origins.clubapp.shared.viewflow.base

import org.junit.Assert.assertEquals
import org.junit.Test

class SceneTest {

    @Test
    fun aLoadRefreshesShownContentAndOtherwiseShowsTheEmptyLoader() {
        assertEquals(Scene.REFRESHING, handleLoad3(Scene.DATA, Unit) { it })
        assertEquals(Scene.REFRESHING, Scene.REFRESHING.toLoad())
        assertEquals(Scene.EMPTY_LOADING, handleLoad3(Scene.INITIAL, Unit) { it })
        assertEquals(Scene.EMPTY_LOADING, Scene.EMPTY_ERROR.toLoad())
    }

    @Test
    fun aFailedLoadKeepsShownContentAndOtherwiseShowsTheError() {
        assertEquals(Scene.DATA, handleError3(Scene.REFRESHING, Unit) { it })
        assertEquals(Scene.DATA, Scene.DATA.toError())
        assertEquals(Scene.EMPTY_ERROR, handleError3(Scene.EMPTY_LOADING, Unit) { it })
        assertEquals(Scene.EMPTY_ERROR, Scene.EMPTY.toError())
    }
}
