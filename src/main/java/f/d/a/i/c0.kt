package f.d.a.i

import android.view.View

object c0 {
    fun a(view: View) {
        view.visibility = View.GONE
    }

    fun b(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun c(view: View) {
        view.visibility = View.VISIBLE
    }
}
