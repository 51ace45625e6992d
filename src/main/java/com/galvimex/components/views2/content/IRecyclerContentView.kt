/*
 * A content view for ContainerView that also exposes its RecyclerView.
 */
package com.galvimex.components.views2.content

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.views2.base.content.IContentView

interface IRecyclerContentView : IContentView {
    val contentRecyclerView: RecyclerView
}
