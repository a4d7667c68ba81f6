package f.d.a.h.e.b

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.candy.cmwifi.bean.WifiBean

/** Creates and binds the rows of the wifi list for [c_2]. */
interface a {
    fun bind(
        clickListener: c_2.a?,
        mAdMap: MutableMap<Int, View>,
        mList: List<WifiBean?>, baseHolder: ViewHolder, position: Int
    )

    fun create(parent: ViewGroup, viewType: Int): ViewHolder
}
