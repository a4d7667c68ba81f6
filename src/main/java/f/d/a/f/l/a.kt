package f.d.a.f.l

/** The app's config. */
interface a {
    /** Whether flag type is set. */
    fun U(type: Int): Boolean
}
