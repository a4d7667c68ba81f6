package com.candy.cmwifi.main.anim

import android.app.Activity
import android.content.Context
import android.content.Intent

class CourseAnimActivity : Activity() {
    companion object {
        fun B(context: Context, type: Int, from: String) {
            context.startActivity(
                Intent(context, CourseAnimActivity::class.java)
                    .putExtra("type", type).putExtra("from", from)
            )
        }
    }
}
