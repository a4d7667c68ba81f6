package com.talletra.app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import f.d.a.i.d0
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

/** Plays the device: wifi on or off, the active network's type (null: none), three networks, Home connected. */
@Suppress("DEPRECATION")
fun device(wifiOn: Boolean = true, network: Int? = ConnectivityManager.TYPE_WIFI, located: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val manager = d0.wifiManager
    manager.isWifiEnabled = wifiOn
    val wifi = shadowOf(manager)
    wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID("Home")
        shadowOf(it).setBSSID("00:00:00:00:00:01")
        shadowOf(it).setRssi(-60)
    })
    wifi.setScanResults(listOf(
        ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "", -60, 2412),
        ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA2]", -85, 2437),
        ShadowScanResult.newInstance("Office", "00:00:00:00:00:03", "[WPA2]", -75, 5180)
    ))
    shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
        network?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
}

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

val MainActivity.list get() = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as RecyclerView

fun MainActivity.row(i: Int): View = list.getChildAt(i)

/** The visible texts of a view and its children. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
