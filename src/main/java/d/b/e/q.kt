package d.b.e

import android.content.Context

object q {
    /** dp to pixels. */
    fun a(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
