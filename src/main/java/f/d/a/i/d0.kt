package f.d.a.i

import android.content.Context
import android.net.wifi.WifiManager
import cm.logic.tool.CMApplication

/** The device's wifi. */
object d0 {
    val wifiManager
        get() = CMApplication.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The signal in percent, from -100 dBm (0) to -50 dBm (100). */
    fun m(rssi: Int): Int = ((rssi + 100) * 2).coerceIn(0, 100)

    @Suppress("DEPRECATION")
    fun r() {
        wifiManager.isWifiEnabled = true
    }

    /** The SSID of the connected network, without quotes. */
    @Suppress("DEPRECATION")
    fun d(): String = wifiManager.connectionInfo.ssid.removeSurrounding("\"")
}
