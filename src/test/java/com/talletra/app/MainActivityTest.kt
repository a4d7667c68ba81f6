package com.talletra.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.candy.cmwifi.main.anim.CourseAnimActivity
import com.candy.cmwifi.main.new_clean.JunkCleanActivity
import com.candy.cmwifi.main.network.WifiInfoActivity
import com.candy.cmwifi.main.network.WifiTestSpeedActivity
import com.xy.simple.link.wifi.R
import f.d.a.f.j.d
import f.d.a.f.j.e_2
import f.d.a.i.d0
import f.d.a.i.y
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun MainActivity.types() = list.adapter!!.let { a -> (0 until a.getItemCount()).map { a.getItemViewType(it) } }

    private fun <T : View> MainActivity.view(row: Int, id: Int) = row(row).findViewById<T>(id)

    private fun MainActivity.text(row: Int, id: Int) = view<TextView>(row, id).text.toString()

    private fun MainActivity.tap(row: Int, id: Int) = view<View>(row, id).performClick()

    private fun MainActivity.opened(): Intent? = shadowOf(this).nextStartedActivity

    private fun MainActivity.assertOpens(clazz: Class<*>, extra: String? = null, value: Any? = null) {
        val intent = opened()!!
        assertEquals(clazz.name, intent.component!!.className)
        if (extra != null) assertEquals(value, intent.extras!!.get(extra))
    }

    private fun MainActivity.rebind() {
        sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    @Test
    fun startListsRowsByWifiState() {
        device()
        val activity = launch()
        assertEquals(listOf(1, 2, 5, 3, 3, 3), activity.types())
        assertEquals(6, activity.list.childCount)
        device(wifiOn = false, network = null)
        activity.rebind()
        assertEquals(listOf(1, 2, 5, 4), activity.types())
        assertEquals(4, activity.list.childCount)
        assertEquals(2, y.b("network_state"))
    }

    @Test
    fun headerOnWifi() {
        device()
        val activity = launch()
        assertEquals(listOf("Home", "已连接", "80%", "防蹭网", "当前WiFi可加速"), listOf(R.id.tv_wifi_name,
            R.id.item_tv_wifi_state, R.id.item_tv_wifi_level, R.id.item_top_tv_net_safe, R.id.tv_wifi_top_title).map { activity.text(0, it) })
        assertTrue(activity.text(0, R.id.tv_download_speed).matches(Regex("\\d+\\.\\dKB/s")))
        assertNull(activity.view<TextView>(0, R.id.tv_wifi_top_title).compoundDrawables[0])
        y.h("flag_11", 1)
        y.h("pull_wifi_boost", 25)
        activity.rebind()
        assertEquals("本次已为您加速25%", activity.text(0, R.id.tv_wifi_top_title))
        assertEquals(R.drawable.icon_item_top_wifiboost, resId(activity.view<TextView>(0, R.id.tv_wifi_top_title).compoundDrawables[0]))

        activity.tap(0, R.id.lin_state)
        activity.assertOpens(WifiInfoActivity::class.java, "mode", 1)
        activity.tap(0, R.id.iv_wifi_status)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 11)
        activity.tap(0, R.id.item_top_net_safe)
        activity.assertOpens(CourseAnimActivity::class.java, "from", "main")
        activity.tap(0, R.id.item_top_test_speed)
        activity.assertOpens(WifiTestSpeedActivity::class.java)
    }

    @Test
    fun headerOnMobileData() {
        device(network = ConnectivityManager.TYPE_MOBILE)
        val activity = launch()
        assertEquals(listOf("移动网络", "安全检测", "当前网络可加速"),
            listOf(R.id.tv_wifi_name, R.id.item_top_tv_net_safe, R.id.tv_wifi_top_title).map { activity.text(0, it) })
        y.h("flag_15", 1)
        y.h("pull_mobile_boost", 40)
        activity.rebind()
        assertEquals("本次已为您加速40%", activity.text(0, R.id.tv_wifi_top_title))

        activity.tap(0, R.id.iv_wifi_status)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 15)
        activity.tap(0, R.id.item_top_net_safe)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 16)
        activity.tap(0, R.id.item_top_test_speed)
        activity.assertOpens(WifiTestSpeedActivity::class.java)
        activity.tap(0, R.id.lin_state)
        assertNull(activity.opened())
    }

    @Test
    fun headerWithoutNetwork() {
        device(wifiOn = false, network = null)
        val activity = launch()
        assertEquals(listOf("未连接", "--", "--"), listOf(R.id.item_tv_wifi_state, R.id.tv_wifi_name,
            R.id.tv_download_speed).map { activity.text(0, it) })
        assertEquals(View.INVISIBLE, activity.view<View>(0, R.id.tv_wifi_top_title).visibility)
        activity.tap(0, R.id.iv_wifi_status)
        assertTrue(d0.wifiManager.isWifiEnabled)
        assertNull(activity.opened())
    }

    @Test
    fun headerIconsOpenWifiSettingsAndAskForLocation() {
        device(located = false)
        val activity = launch()
        activity.tap(0, R.id.iv_menu)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, activity.opened()!!.action)
        activity.tap(0, R.id.iv_permission)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun cleanRow() {
        device()
        val activity = launch()
        assertEquals(View.VISIBLE, activity.view<View>(1, R.id.item_lin_network).visibility)
        activity.tap(1, R.id.item_tv_boost)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 3)
        activity.tap(1, R.id.item_tv_cool)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 2)
        activity.tap(1, R.id.item_tv_deep_clean)
        activity.assertOpens(JunkCleanActivity::class.java, "from", "main")
        y.h("flag_0", 1)
        activity.tap(1, R.id.item_tv_deep_clean)
        activity.assertOpens(CourseAnimActivity::class.java, "type", 0)

        device(network = null)
        activity.rebind()
        assertEquals(View.GONE, activity.view<View>(1, R.id.item_lin_network).visibility)
    }

    @Test
    fun wifiRows() {
        device()
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString("Home", "secret").putString("Cafe", "secret").commit()
        val activity = launch()
        val rows = (3..5).map { activity.row(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.item_tv_wifi_name) }
        assertEquals(listOf("Home", "Cafe", "Office"), names.map { it.text.toString() })
        assertEquals(listOf(R.drawable.icon_wifi_level_3, R.drawable.icon_wifi_level_1, R.drawable.icon_wifi_level_2),
            names.map { resId(it.compoundDrawables[2]) })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.item_tv_connect).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.view_bottom).visibility })
        val margins = rows.map { it.layoutParams as ViewGroup.MarginLayoutParams }
        assertEquals(listOf(10, 0, 0, 0, 0, 20), margins.map { it.topMargin } + margins.map { it.bottomMargin })
        assertEquals(Color.WHITE, (rows[1].background as ColorDrawable).color)
        assertEquals(R.drawable.bg_item_wifi_bottom, resId(rows[2].background))

        rows[1].performClick()
        assertEquals("Cafe", (f.d.a.f.a.b().createInstance(e_2::class.java) as d).chosen!!.SSID)
        activity.assertOpens(WifiInfoActivity::class.java, "mode", 2)
    }

    @Test
    fun wifiOffRowSwitchesWifiOn() {
        device(wifiOn = false, network = null)
        launch().tap(3, R.id.tv_open_wifi)
        assertTrue(d0.wifiManager.isWifiEnabled)
    }

    @Test
    fun adRowIsFilledOnceAndReused() {
        device()
        val activity = launch()
        val ad = activity.view<FrameLayout>(2, R.id.item_fl_ad).getChildAt(0) as TextView
        assertEquals("广告", ad.text.toString())
        activity.rebind()
        val frame = activity.view<FrameLayout>(2, R.id.item_fl_ad)
        assertEquals(1, frame.childCount)
        assertSame(ad, frame.getChildAt(0))
    }

    @Test
    fun refusedLocationOpensNothingAndAsksForIt() {
        device(located = false)
        val activity = launch()
        activity.tap(1, R.id.item_tv_boost)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", activity.opened()!!.action)
        assertNull(activity.opened())
    }
}
