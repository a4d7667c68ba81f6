package f.d.a.i

import android.net.TrafficStats
import android.os.SystemClock
import java.util.Locale

/** The download-speed meter. */
object b0 {
    private var lastBytes = TrafficStats.getTotalRxBytes()
    private var lastTime = SystemClock.elapsedRealtime()

    fun b(): b0 = this

    /** The bytes received since the previous call over the time between, e.g. "12.5KB/s". */
    fun c(): String {
        val bytes = TrafficStats.getTotalRxBytes()
        val time = SystemClock.elapsedRealtime()
        val speed = (bytes - lastBytes) * 1000.0 / 1024 / (time - lastTime).coerceAtLeast(1)
        lastBytes = bytes
        lastTime = time
        return String.format(Locale.US, "%.1fKB/s", speed)
    }
}
