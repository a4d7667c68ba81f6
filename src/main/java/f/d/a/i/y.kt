package f.d.a.i

import android.content.Context
import cm.logic.tool.CMApplication

/** The app's preferences. */
object y {
    private val preferences
        get() = CMApplication.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)

    fun b(key: String): Int = preferences.getInt(key, 0)

    /** The saved wifi password for the SSID key. */
    fun e(key: String): String? = preferences.getString(key, null)

    fun h(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
