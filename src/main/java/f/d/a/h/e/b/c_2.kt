package f.d.a.h.e.b

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.candy.cmwifi.bean.WifiBean

/** The wifi list's adapter: the item view type is the bean's type, and the binder makes each row. */
class c_2(
    private val mList: List<WifiBean?>,
    private val clickListener: a?,
    private val binder: f.d.a.h.e.b.a
) : RecyclerView.Adapter<ViewHolder>() {

    private val mAdMap = mutableMapOf<Int, View>()

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int = mList[position]?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        binder.create(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        binder.bind(clickListener, mAdMap, mList, holder, position)

    interface a {
        /** Runs block once the permission that the rows' screens need is granted. */
        fun onPermissionGet(block: () -> Unit)
    }
}
