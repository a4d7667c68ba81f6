// Stand-in for the ad SDK's factory, which no reachable registry serves: its manager shows one plain
// placeholder labelled as an ad and fetches nothing.
package cm.tt.cmmediationchina

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import cm.tt.cmmediationchina.core.`in`.IMediationMgr

class CMMediationFactory private constructor() {

    private val mediationMgr = object : IMediationMgr {
        override fun showAdView(key: String, container: ViewGroup): Boolean {
            container.addView(TextView(container.context).apply {
                text = "广告"
                gravity = Gravity.CENTER
                setPadding(0, 48, 0, 48)
                setBackgroundColor(0xFFFFF8E1.toInt())
            })
            return true
        }
    }

    fun <T> createInstance(clazz: Class<T>): T = clazz.cast(mediationMgr)

    companion object {
        private val instance = CMMediationFactory()

        @JvmStatic
        fun getInstance(): CMMediationFactory = instance
    }
}
