package com.candy.cmwifi.main.network

import android.app.Activity

class WifiTestSpeedActivity : Activity()
