package f.d.a.f.l

import f.d.a.i.y

/** Flags live in the app's preferences as "flag_<type>", unset by default. */
class b : a {
    override fun U(type: Int): Boolean = y.b("flag_$type") != 0
}
