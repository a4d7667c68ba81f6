/*
 * Binds the rows of a RecyclerView list of WifiBean items through two entry points. create
 * inflates a layout and wraps it in one of five inner holder classes by view type, and bind fills
 * that holder according to the item's type field. bind casts the holder to the class matching
 * bean.type, so a row only binds if its holder was created with the same number. The header and
 * clean-tools rows branch again on the value y.b("network_state") returns. Ad rows share mAdMap
 * with the caller, and every click here that opens a screen is first passed to the listener's
 * onPermissionGet.
 */
package com.talletra.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import cm.logic.tool.CMApplication
import cm.tt.cmmediationchina.CMMediationFactory
import cm.tt.cmmediationchina.core.`in`.IMediationMgr

import com.candy.cmwifi.bean.WifiBean
import com.candy.cmwifi.main.anim.CourseAnimActivity
import com.candy.cmwifi.main.new_clean.JunkCleanActivity
import com.candy.cmwifi.main.network.WifiInfoActivity
import com.candy.cmwifi.main.network.WifiTestSpeedActivity
import com.xy.simple.link.wifi.R

import d.b.e.q

import f.d.a.f.j.e_2
import f.d.a.g.d_2
import f.d.a.h.e.b.a
import f.d.a.h.e.b.c_2
import f.d.a.i.a0
import f.d.a.i.b0
import f.d.a.i.c0
import f.d.a.i.d0
import f.d.a.i.y

/**
 * Implements a, supplying create to build holders and bind to fill them. Holds no per-row state of
 * its own, so every bind must set each view it relies on.
 */
class MyViewHolderImpl : a {

    @JvmField
    var mInit = false

    /**
     * mAdMap belongs to the caller and is both read and written here, keyed by adapter position.
     * clickListener may be null, in which case every listener guarded by ?. does nothing when
     * tapped.
     */
    override fun bind(
        clickListener: c_2.a?,
        mAdMap: MutableMap<Int, View>,
        mList: List<WifiBean?>, baseHolder: ViewHolder, position: Int
    ) {
        // An empty list binds nothing. Otherwise position is trusted to be a valid index into
        // mList.
        if (mList.isEmpty()) return
        // bean is a var because the wifi header branch replaces it. A null item returns early and
        // leaves the recycled holder showing whatever it last bound.
        var bean = mList[position] ?: return
        // item types: 1 header, 2 clean tools, 3 wifi entry, 4 wifi off, 5 ad
        when (bean.type) {
            1 -> {
                // Throws ClassCastException unless create built this holder for viewType 1. The
                // same applies to the casts in the other branches.
                baseHolder as WifiTopViewHolder
                // Menu and permission clicks only reach the listener if it also implements
                // ClickListener. A listener that implements only c_2.a makes these taps do
                // nothing.
                baseHolder.ivMenu.setOnClickListener {
                    (clickListener as? ClickListener)?.menuClick()
                }
                // Both listeners are set before the network-state check, so they apply in every
                // state. A state value other than 1, 2, 3 or 5 matches no branch, and the header
                // then keeps the texts and listeners from its previous bind.
                baseHolder.ivPermission.setOnClickListener {
                    (clickListener as? ClickListener)?.permissionClick()
                }

                // network states: 1 wifi, 2 and 3 no network, 5 mobile data
                when (y.b("network_state")) {
                    1 -> {
                        // From here on, the header reads from this instance and not from the list
                        // item at position.
                        bean = f.d.a.f.a.b().createInstance(e_2::class.java).O()
                        // The wifi branch and the mobile branch use the same status image. Only
                        // the no-network branch swaps in bg_not_net.
                        baseHolder.ivWifiStatus.setImageResource(R.drawable.bg_wifi_boost)

                        // The argument 11 is the same number passed to CourseAnimActivity.B by the
                        // acceleration click below. The mobile branch pairs 15 the same way.
                        val boostConfig =
                            f.d.a.f.a.b().createInstance(f.d.a.f.l.a::class.java)

                        // When U(11) is true, the tip shows the y.b("pull_wifi_boost") value
                        // followed by % with an icon on the left. Otherwise the padding and
                        // drawables are cleared, so a recycled header does not keep that icon.
                        if (boostConfig.U(11)) {
                            baseHolder.tvTip.text =
                                "本次已为您加速${y.b("pull_wifi_boost")}%"
                            baseHolder.tvTip.compoundDrawablePadding =
                                q.a(CMApplication.getApplication(), 10f)
                            baseHolder.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                                a0.b(
                                    R.drawable.icon_item_top_wifiboost
                                ), null, null, null
                            )
                        } else {
                            baseHolder.tvTip.text = a0.c(R.string.curr_wifi_can_boost)
                            baseHolder.tvTip.compoundDrawablePadding =
                                q.a(CMApplication.getApplication(), 0f)
                            baseHolder.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, null, null
                            )
                        }


                        // With a result, the level shown is d0.m(result.level). Without one,
                        // bean.level is shown raw, so a bean with level 80 and a null result reads
                        // "80%".
                        if (bean.result != null) {
                            baseHolder.tvLevel.text =
                                "${d0.m(bean.result!!.level)}%"

                        } else {
                            baseHolder.tvLevel.text = "${bean.level}%"
                        }

                        baseHolder.tvNetSafe.text =
                            a0.c(R.string.item_wifi_top_anti_rubbing_net)

                        // The speed text is read only at bind time, so it changes on screen only
                        // when the header is bound again.
                        baseHolder.tvDownloadSpeed.text = b0.b().c()
                        baseHolder.tvWifiName.text = bean.name
                        // The no-network branch calls c0.b on this same view instead. Each state
                        // therefore applies its own call rather than relying on what the recycled
                        // view last had.
                        c0.c(baseHolder.tvTip)
                        baseHolder.tvState.text = "已连接"
                        // Listeners are replaced on every bind. This is why the mobile and
                        // no-network branches assign an empty listener to linState, overriding the
                        // one set here for wifi.
                        baseHolder.linState.setOnClickListener {
                            // The navigation is handed to the listener as a lambda. The screen
                            // opens only if the listener invokes it, and at whatever time it does
                            // so.
                            clickListener?.onPermissionGet {
                                d_2.a.a("details")
                                // The header opens this screen with 1. A wifi list row opens it
                                // with 2, after storing its scan result through e_2.A1.
                                WifiInfoActivity.d.a(
                                    baseHolder.itemView.context,
                                    1
                                )
                            }
                        }

                        baseHolder.ivWifiStatus.setOnClickListener {
                            clickListener?.onPermissionGet {

                                d_2.a.a("acceleration")
                                CourseAnimActivity.B(
                                    baseHolder.itemView.context, 11, "main"
                                )
                            }
                        }

                        baseHolder.linSafe.setOnClickListener {
                            clickListener?.onPermissionGet {

                                d_2.a.a("rubbing")
                                CourseAnimActivity.B(
                                    baseHolder.itemView.context,
                                    14,
                                    "main"
                                )
                            }
                        }

                        baseHolder.linSpeed.setOnClickListener {
                            clickListener?.onPermissionGet {

                                // "velocity" is the string used for the speed click in both the
                                // wifi and mobile branches. Every other click passes its own
                                // string to d_2.a.a.
                                d_2.a.a("velocity")
                                val context = baseHolder.itemView.context
                                val intent = Intent(
                                    context,
                                    WifiTestSpeedActivity::class.java
                                )
                                // Starting an activity from a non-Activity context without
                                // FLAG_ACTIVITY_NEW_TASK makes Android throw, so the flag is added
                                // only in that case.
                                if (context !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        }
                    }

                    // Unlike the wifi branch, this branch keeps the list item as bean and takes
                    // the name from a string resource rather than from any bean.
                    5 -> {
                        baseHolder.ivWifiStatus.setImageResource(R.drawable.bg_wifi_boost)
                        baseHolder.tvNetSafe.text = a0.c(R.string.safe_test_text)

                        val boostConfig =
                            f.d.a.f.a.b().createInstance(f.d.a.f.l.a::class.java)
                        // U(15) is checked at bind time. The tip then shows either the
                        // y.b("pull_mobile_boost") value with % or a fixed resource string.
                        baseHolder.tvTip.text = if (boostConfig.U(15)) "本次已为您加速${y.b(
                            "pull_mobile_boost")}%" else  a0.c(R.string.net_can_boost)
                        // A recycled header may still carry the wifi branch's boost icon and
                        // padding.
                        baseHolder.tvTip.compoundDrawablePadding =
                            q.a(CMApplication.getApplication(), 0f)
                        baseHolder.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                        )

                        baseHolder.tvWifiName.text =
                            a0.c(R.string.mobile)

                        baseHolder.tvDownloadSpeed.text = b0.b().c()

                        c0.c(baseHolder.tvTip)
                        baseHolder.tvState.text = "已连接"

                        baseHolder.ivWifiStatus.setOnClickListener {
                            clickListener?.onPermissionGet {

                                d_2.a.a("move")
                                CourseAnimActivity.B(
                                    baseHolder.itemView.context, 15, "main"
                                )
                            }
                        }
                        baseHolder.linSafe.setOnClickListener {
                            clickListener?.onPermissionGet {
                                d_2.a.a("safe")
                                CourseAnimActivity.B(
                                    baseHolder.itemView.context, 16, "main"
                                )
                            }
                        }

                        baseHolder.linSpeed.setOnClickListener {
                            clickListener?.onPermissionGet {
                                d_2.a.a("velocity")
                                val context = baseHolder.itemView.context
                                val intent = Intent(
                                    context,
                                    WifiTestSpeedActivity::class.java
                                )
                                if (context !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        }


                        // Clears the wifi branch's details listener on a recycled header, so
                        // tapping the state area does nothing here.
                        baseHolder.linState.setOnClickListener {
                        }
                    }
                    // In this branch the status image calls d0.r() directly, without going through
                    // onPermissionGet. It therefore works even when clickListener is null.
                    2, 3 -> {
                        baseHolder.ivWifiStatus.setImageResource(R.drawable.bg_not_net)
                        c0.c(baseHolder.ivWifiStatus)
                        baseHolder.ivWifiStatus.setOnClickListener {
                            d_2.a.a("wifi_open")
                            d0.r()
                        }
                        c0.b(baseHolder.tvTip)
                        baseHolder.tvState.text =
                            "未连接"
                        // "--" replaces the name and speed that a recycled header may have shown
                        // while connected.
                        baseHolder.tvWifiName.text = "--"
                        baseHolder.tvDownloadSpeed.text = "--"
                        baseHolder.linState.setOnClickListener {
                        }
                    }
                }
            }

            // c0.a is applied to flAd first. c0.c follows only when a cached ad is reused or the
            // mediation manager adds a child, so a failed fill ends after c0.a alone.
            5 -> {
                baseHolder as WifiADViewHolder
                c0.a(baseHolder.flAd)
                // Ad views are cached per adapter position, not per item, so a shifted list
                // shows a cached ad at its old index.
                val cachedAd = mAdMap[position]
                // A cached view can still be attached to another holder's flAd. Android refuses to
                // add a view that already has a parent, so it is detached first.
                if (cachedAd != null) {
                    (cachedAd.parent as? ViewGroup)?.run {
                        removeView(cachedAd)
                    }
                    baseHolder.flAd.run {
                        // Clears the ad a recycled container held for a different position before
                        // the cached one is added.
                        removeAllViews()
                        addView(cachedAd)
                        c0.c(this)
                    }
                } else {
                    // On a cache miss, the mediation manager fills flAd itself. Only its first
                    // child is cached, so later binds of that position reuse it. If it returns
                    // false or adds no child, nothing is cached and the next bind asks again.
                    if (CMMediationFactory.getInstance().createInstance(IMediationMgr::class.java)
                            .showAdView("view_ad_main", baseHolder.flAd)){
                        baseHolder.flAd.run {
                            if (childCount>0){
                                // Only the first child is kept. With an empty mAdMap, a successful
                                // fill at position 4 stores that child under key 4.
                                mAdMap[position] = getChildAt(0)
                                c0.c(this)
                            }
                        }

                    }
                }


            }

            // A wifi list row, whose layout depends on its neighbours in the list.
            3 -> {
                baseHolder as WifiViewHolder
                // preBean is null at index 0 and at the last index. With six items, position 3
                // reads mList[2] while position 5 gets null and is marked last.
                val preBean =
                    if (position == mList.size - 1 || position <= 0) null else mList[position - 1]
                val isLast = position == mList.size - 1
                val layoutParams =
                    baseHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Margins and background are reset because a recycled row keeps the previous
                // position's.
                layoutParams.run {
                    topMargin = 0
                    bottomMargin = 0
                }
                baseHolder.itemView.background = null
                // Only the first matching case applies. A last row directly after an ad gets the
                // bottom background and a 20 margin but no top margin. Rows after types 1, 2 or 4
                // keep the reset values.
                when {
                    isLast -> {
                        baseHolder.itemView.setBackgroundResource(R.drawable.bg_item_wifi_bottom)
                        layoutParams.bottomMargin =
                            q.a(baseHolder.itemView.context, 20f)
                    }
                    preBean?.type == 5 -> {
                        layoutParams.topMargin =
                            q.a(baseHolder.itemView.context, 10f)
                    }
                    // Consecutive wifi rows get a plain white background, while the last row uses
                    // the bg_item_wifi_bottom drawable instead.
                    preBean?.type == 3 -> {
                        baseHolder.itemView.setBackgroundColor(Color.WHITE)
                    }
                }

                // viewBottom gets c0.a on the last row and c0.c on every other row, so both cases
                // are set on each bind.
                if (isLast) {
                    c0.a(baseHolder.viewBottom)
                } else {
                    c0.c(baseHolder.viewBottom)
                }

                // The margins were changed on the existing params object. Assigning it back makes
                // the view request a new layout so the changes take effect.
                baseHolder.itemView.layoutParams = layoutParams
                baseHolder.name.text = bean.result?.SSID
                // Only the exact levels 30, 80 and 100 choose an icon. Any other value, such as
                // 55, keeps this level-3 default, and 100 resolves to the same icon.
                var drawable: Drawable =
                    baseHolder.itemView.context.resources.getDrawable(R.drawable.icon_wifi_level_3)
                when (bean.level) {
                    30 -> {
                        drawable =
                            baseHolder.itemView.context.resources.getDrawable(R.drawable.icon_wifi_level_1)
                    }
                    80 -> {
                        drawable =
                            baseHolder.itemView.context.resources.getDrawable(R.drawable.icon_wifi_level_2)
                    }
                    100 -> {
                        drawable =
                            baseHolder.itemView.context.resources.getDrawable(R.drawable.icon_wifi_level_3)
                    }
                }
                baseHolder.name.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
                // connect gets c0.a when y.e(ssid) is null or empty, or when d0.d() equals the
                // SSID. Otherwise it gets c0.c. A row without an SSID leaves connect as the last
                // bind set it.
                bean.result?.SSID?.let { ssid ->
                    if (y.e(ssid).isNullOrEmpty() || d0.d() == ssid) {
                        c0.a(baseHolder.connect)
                    } else {
                        c0.c(baseHolder.connect)
                    }
                }
                // bean.result is read when the row is clicked, not when it is bound. If it is
                // null, the d_2 call still runs but no screen opens.
                baseHolder.itemView.setOnClickListener {
                    clickListener?.onPermissionGet {
                        d_2.a.a("wifi_list")
                        bean.result?.let {
                            f.d.a.f.a.b().createInstance(
                                e_2::class.java
                            ).A1(it)
                            WifiInfoActivity.d.a(
                                baseHolder.itemView.context,
                                2
                            )
                        }
                    }
                }
            }

            2 -> {
                baseHolder as WifiCleanViewHolder
                // The 1 and 5 states apply c0.c to linNetwork and states 2 and 3 apply c0.a. Any
                // other value leaves it as a recycled holder had it.
                when (y.b("network_state")) {
                    1 -> {
                        c0.c(baseHolder.linNetwork)
                    }

                    2, 3 -> {
                        c0.a(baseHolder.linNetwork)
                    }
                    5 -> {
                        c0.c(baseHolder.linNetwork)
                    }
                }

                baseHolder.boost.setOnClickListener {
                    clickListener?.onPermissionGet {
                        d_2.a.a("boost")
                        CourseAnimActivity.B(baseHolder.itemView.context, 3, "main")
                    }
                }

                baseHolder.cool.setOnClickListener {
                    clickListener?.onPermissionGet {
                        d_2.a.a("cool")
                        CourseAnimActivity.B(
                            baseHolder.itemView.context, 2, "main"
                        )
                    }
                }

                baseHolder.deepClean.setOnClickListener {
                    clickListener?.onPermissionGet {
                        d_2.a.a("clear")
                        val cleanConfig =
                            f.d.a.f.a.b().createInstance(f.d.a.f.l.a::class.java)
                        // U(0) is evaluated at click time, not bind time. It chooses between
                        // CourseAnimActivity with 0 and JunkCleanActivity.
                        if (cleanConfig.U(0)) {
                            CourseAnimActivity.B(
                                baseHolder.itemView.context, 0, "main"
                            )
                        } else {
                            JunkCleanActivity.T(baseHolder.itemView.context, "main")
                        }

                    }
                }
            }

            // The open-wifi button calls d0.r() directly, the same as the no-network header,
            // without waiting on onPermissionGet.
            4 -> {
                baseHolder as WifiLostViewHolder
                baseHolder.openWifi.setOnClickListener {
                    d_2.a.a("wifi_open")
                    d0.r()
                }
            }
        }
    }

    /**
     * The item_wifi view inflated first is used only when viewType matches none of the known types.
     */
    override fun create(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wifi, parent, false)
        // Every layout is inflated with attachToRoot false, because RecyclerView attaches item
        // views itself. Types 3 and 5 through 1 each map to one layout and holder class.
        when (viewType) {
            5 -> {
                val adView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wifi_ad, parent, false)
                return WifiADViewHolder(
                    adView
                )
            }
            3 -> {
                val wifiView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wifi, parent, false)
                return WifiViewHolder(wifiView)
            }
            1 -> {
                val topView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wifi_top1, parent, false)
                return WifiTopViewHolder(topView)
            }
            2 -> {
                val cleanView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wifi_clean1, parent, false)
                return WifiCleanViewHolder(cleanView)
            }
            4 -> {
                val lostView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wifi_lost, parent, false)
                return WifiLostViewHolder(lostView)
            }
        }
        return WifiViewHolder(view)
    }

    /**
     * The views are looked up once, when the holder is built. A missing id makes the non-null
     * property assignment throw at construction, not later during bind.
     */
    inner class WifiTopViewHolder(itemView: View) :
        ViewHolder(itemView) {
        val tvState: TextView = itemView.findViewById(R.id.item_tv_wifi_state)
        val tvWifiName: TextView = itemView.findViewById(R.id.tv_wifi_name)
        val tvDownloadSpeed: TextView = itemView.findViewById(R.id.tv_download_speed)
        val ivWifiStatus: ImageView = itemView.findViewById(R.id.iv_wifi_status)
        val ivMenu: ImageView = itemView.findViewById(R.id.iv_menu)
        val ivPermission: ImageView = itemView.findViewById(R.id.iv_permission)
        val tvTip: TextView = itemView.findViewById(R.id.tv_wifi_top_title)
        val linState: LinearLayout = itemView.findViewById(R.id.lin_state)
        val linSpeed: LinearLayout = itemView.findViewById(R.id.item_top_test_speed)
        val linItemLevel: LinearLayout =
            itemView.findViewById(R.id.item_top_wifi_level)
        val tvLevelSubText: TextView =
            itemView.findViewById(R.id.item_tv_wifi_level_sub_text)
        val tvNetSafe: TextView = itemView.findViewById(R.id.item_top_tv_net_safe)
        val linLevel: LinearLayout = itemView.findViewById(R.id.item_lin_level)
        val linSafe: LinearLayout = itemView.findViewById(R.id.item_top_net_safe)
        val tvLevel: TextView = itemView.findViewById(R.id.item_tv_wifi_level)

    }

    /**
     * flAd holds either a view reused from mAdMap or whatever the mediation manager adds to it.
     */
    inner class WifiADViewHolder(itemView: View) : ViewHolder(itemView) {
        val flAd: FrameLayout = itemView.findViewById(R.id.item_fl_ad)
    }

    /**
     * linNetwork is the one view bind changes by network state. The three tool buttons get click
     * listeners on every bind.
     */
    inner class WifiCleanViewHolder(itemView: View) : ViewHolder(
        itemView
    ) {
        val deepClean: TextView =
            itemView.findViewById(R.id.item_tv_deep_clean)
        val boost: TextView = itemView.findViewById(R.id.item_tv_boost)
        val cool: TextView = itemView.findViewById(R.id.item_tv_cool)
        val networkBoost: TextView =
            itemView.findViewById(R.id.item_tv_network_boost)
        val linNetwork: LinearLayout =
            itemView.findViewById(R.id.item_lin_network)
    }

    /**
     * Holder for type 4 rows, whose only bound view is the open-wifi button.
     */
    inner class WifiLostViewHolder(itemView: View) : ViewHolder(itemView) {
        val openWifi: TextView = itemView.findViewById(R.id.tv_open_wifi)
    }

    /**
     * connect and viewBottom are switched between c0.a and c0.c on each bind. name carries the
     * SSID with the signal icon drawn on its right.
     */
    inner class WifiViewHolder(itemView: View) : ViewHolder(
        itemView
    ) {
        val name: TextView = itemView.findViewById(R.id.item_tv_wifi_name)
        val connect: TextView = itemView.findViewById(R.id.item_tv_connect)
        val viewBottom: View =
            itemView.findViewById(R.id.view_bottom)

    }
}
