package com.candy.cmwifi.main.new_clean

import android.app.Activity
import android.content.Context
import android.content.Intent

class JunkCleanActivity : Activity() {
    companion object {
        fun T(context: Context, from: String) {
            context.startActivity(Intent(context, JunkCleanActivity::class.java).putExtra("from", from))
        }
    }
}
