package f.d.a.f.j

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import cm.logic.tool.CMApplication
import com.candy.cmwifi.bean.WifiBean
import f.d.a.i.d0

class d : e_2 {
    var chosen: ScanResult? = null

    @Suppress("DEPRECATION")
    override fun O(): WifiBean {
        val wifiManager =
            CMApplication.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        val result = wifiManager.scanResults.firstOrNull { it.BSSID == info.bssid }
        return WifiBean(1, result, d0.m(info.rssi), d0.d())
    }

    override fun A1(result: ScanResult) {
        chosen = result
    }
}
