/*
 * Exercises CompositeAdapter under Robolectric. Cells go in through submitList, and a registered
 * data observer records each changed, inserted and removed range as text. The tests compare those
 * ranges, and they check the clicks that arrive once real rows are laid out in a RecyclerView.
 * submit blocks until the commit callback has run, so each assertion sees the committed list.
 */
package com.galvimex.components.adapter.recycler

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// Conscrypt reads android.os.Build, which a plain JVM test in the same run may have left broken.
@ConscryptMode(ConscryptMode.Mode.OFF)
class CompositeAdapterTest {

    /**
     * Uses the platform's one-line list item layout and binds nothing, so only the cell's id, data
     * and click matter.
     */
    private class TextCell(id: String, data: String, click: ((ClickItem<String>) -> Unit)? = null) :
        Cell<String>(id, data, android.R.layout.simple_list_item_1, click) {
        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private val events = mutableListOf<String>()
    private val adapter = CompositeAdapter().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "changed $positionStart+$itemCount"
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart+$itemCount"
            }
        })
    }

    /**
     * Alternates idling the main looper with 10 ms sleeps for up to 200 rounds, and fails the test
     * if the commit callback never ran.
     */
    private fun submit(cells: List<Cell<*>>) {
        var committed = false
        adapter.submitList(cells) { committed = true }
        // The diff runs on a background thread and commits on the main looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (committed) return
            Thread.sleep(10)
        }
        error("list not committed")
    }

    @Test
    fun onlyCellsWhoseDataChangedAreUpdated() {
        submit(listOf(TextCell("a", "1"), TextCell("b", "2")))
        events.clear()

        submit(listOf(TextCell("a", "1"), TextCell("b", "3"), TextCell("c", "4")))

        // Cell a is unchanged and sends nothing, b's new data gives a change at position 1, and c
        // is inserted at 2. Sorting makes the check independent of callback order.
        assertEquals(listOf("changed 1+1", "inserted 2+1"), events.sorted())
        assertEquals("3", adapter.getItem(1)?.data)
    }

    @Test
    fun aClickOnARowGivesTheDataOfItsCell() {
        val clicked = mutableListOf<String>()
        submit(listOf(TextCell("a", "1"), TextCell("b", "2") { clicked += it.item }))
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CompositeAdapterTest.adapter
            // Exact 500-pixel specs give the list a size, so layout creates and binds the row
            // views the clicks below need.
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 500)
        }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        rows.forEach { it.performClick() }

        assertEquals(listOf("2"), clicked)
        // A cell built without a click leaves its row not clickable.
        assertEquals(false, rows[0].isClickable)
    }
}
