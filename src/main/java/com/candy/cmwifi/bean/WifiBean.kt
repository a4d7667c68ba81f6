package com.candy.cmwifi.bean

import android.net.wifi.ScanResult

/** One row of the wifi list; type: 1 header, 2 clean tools, 3 wifi entry, 4 wifi off, 5 ad. */
class WifiBean(
    var type: Int,
    var result: ScanResult? = null,
    var level: Int = 0,
    var name: String? = null
)
