package f.d.a.i

import android.graphics.drawable.Drawable
import cm.logic.tool.CMApplication

/** The app's resources. */
object a0 {
    fun b(resId: Int): Drawable = CMApplication.getApplication().getDrawable(resId)!!

    fun c(resId: Int): String = CMApplication.getApplication().getString(resId)
}
