package f.d.a.f.j

import android.net.wifi.ScanResult
import com.candy.cmwifi.bean.WifiBean

/** The wifi manager. */
interface e_2 {
    /** The connected network. */
    fun O(): WifiBean

    /** Keeps the network that the user chose. */
    fun A1(result: ScanResult)
}
