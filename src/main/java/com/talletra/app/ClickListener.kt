package com.talletra.app

import f.d.a.h.e.b.c_2

interface ClickListener : c_2.a {
    fun menuClick()

    fun permissionClick()
}
