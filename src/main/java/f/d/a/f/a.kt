package f.d.a.f

import f.d.a.f.j.e_2

/** The app's factory: one instance of the implementation of each interface. */
object a {
    private val instances = HashMap<Class<*>, Any>()

    fun b(): a = this

    fun <T> createInstance(clazz: Class<T>): T = clazz.cast(instances.getOrPut(clazz) {
        when (clazz) {
            e_2::class.java -> f.d.a.f.j.d()
            f.d.a.f.l.a::class.java -> f.d.a.f.l.b()
            else -> throw IllegalArgumentException("no implementation of $clazz")
        }
    })
}
