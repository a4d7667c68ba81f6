// Stand-in for the ad SDK's mediation manager, which no reachable registry serves.
package cm.tt.cmmediationchina.core.`in`

import android.view.ViewGroup

interface IMediationMgr {
    /** Fills container with the ad for key; true when it showed one. */
    fun showAdView(key: String, container: ViewGroup): Boolean
}
