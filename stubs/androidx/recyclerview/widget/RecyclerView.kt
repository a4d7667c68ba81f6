// Stand-in for androidx.recyclerview, served only by Google's Maven: a vertical list that creates and
// binds one holder per item whenever its adapter is set or reports a change. It recycles nothing.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class RecyclerView(context: Context) : LinearLayout(context) {

    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            value?.recyclerView = this
            fill()
        }

    init {
        orientation = VERTICAL
    }

    private fun fill() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as Adapter<ViewHolder>? ?: return
        for (position in 0 until adapter.getItemCount()) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            addView(holder.itemView)
            adapter.onBindViewHolder(holder, position)
        }
    }

    abstract class ViewHolder(@JvmField val itemView: View)

    abstract class Adapter<VH : ViewHolder> {
        internal var recyclerView: RecyclerView? = null

        abstract fun getItemCount(): Int

        open fun getItemViewType(position: Int): Int = 0

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        fun notifyDataSetChanged() {
            recyclerView?.fill()
        }
    }
}
