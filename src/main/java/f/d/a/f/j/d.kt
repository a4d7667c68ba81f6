package f.d.a.f.j

import android.net.wifi.ScanResult
import com.candy.cmwifi.bean.WifiBean
import f.d.a.i.d0

class d : e_2 {
    var chosen: ScanResult? = null

    @Suppress("DEPRECATION")
    override fun O(): WifiBean {
        val wifiManager = d0.wifiManager
        val info = wifiManager.connectionInfo
        val result = wifiManager.scanResults.firstOrNull { it.BSSID == info.bssid }
        return WifiBean(1, result, d0.m(info.rssi), d0.d())
    }

    override fun A1(result: ScanResult) {
        chosen = result
    }
}
