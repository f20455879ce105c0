package app.json2

import kj.f_2

/**
 * Sets three fields on the given instance: c and a true, b false.
 */
object JsonSettings : Function1<f_2, Unit> {
    override fun invoke(jsonInstance: f_2) {
        jsonInstance.c = true
        jsonInstance.a = true
        jsonInstance.b = false
    }
}
