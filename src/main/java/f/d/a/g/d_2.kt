package f.d.a.g

import android.util.Log

class d_2 {
    object a {
        /** Records a main-screen click event under key. */
        fun a(key: String) {
            Log.i("main_click", key)
        }
    }
}
