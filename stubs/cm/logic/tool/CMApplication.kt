// Stand-in for the Application base of the app's own framework, which no reachable registry serves:
// it only keeps the running instance for getApplication().
package cm.logic.tool

import android.app.Application

open class CMApplication : Application() {

    init {
        application = this
    }

    companion object {
        private lateinit var application: CMApplication

        @JvmStatic
        fun getApplication(): CMApplication = application
    }
}
