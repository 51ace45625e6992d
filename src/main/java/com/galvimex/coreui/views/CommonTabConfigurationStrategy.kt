/*
 * Sets each tab's text from the StringKMM that title returns for the tab's position. The string is
 * resolved with the context given to the constructor.
 */
package com.galvimex.coreui.views

import android.content.Context
import com.dornemex.resources.entity.StringKMM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab with the title of its page.
 */
class CommonTabConfigurationStrategy(
    private val context: Context,
    private val title: (position: Int) -> StringKMM,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = title(position).getString(context)
    }
}
