package com.candy.cmwifi.main.network

import android.app.Activity
import android.content.Context
import android.content.Intent

class WifiInfoActivity : Activity() {
    companion object d {
        fun a(context: Context, mode: Int) {
            context.startActivity(Intent(context, WifiInfoActivity::class.java).putExtra("mode", mode))
        }
    }
}
