/*
 * Resolves texts from StringResourceProviderImpl against the Robolectric application context and
 * compares them with the expected English strings, including two formatted ones whose arguments
 * are passed as toStringKMM values.
 */
package com.galvimex.coreui

import com.dornemex.resources.entity.toStringKMM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringResourceProviderImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val provider = StringResourceProviderImpl()

    @Test
    fun gettersGiveTheTextOfTheResourceNamedByThem() {
        assertEquals("Similar articles", provider.getArticleDetailsSimilarTitle().getString(context))
        assertEquals("Presented by", provider.getHomeHeroPresentedBy().getString(context))
        // The argument ends up inside the formatted text, so "7" yields the whole label.
        assertEquals("Matchday 7", provider.getScheduleMatchday("7".toStringKMM()).getString(context))
        assertEquals(
            "Saint-Etienne vs Lyon",
            provider.getScheduleCalendarVs("Saint-Etienne".toStringKMM(), "Lyon".toStringKMM())
                .getString(context)
        )
    }
}
