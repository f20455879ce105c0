package app.json

import kj.f_2

/**
 * Settings applied to the Json builder.
 */
object JsonConfigurer : (f_2) -> Unit {
    /**
     * Overwrites the same four fields on every call, with b always false.
     */
    override fun invoke(json: f_2) {
        json.c = true
        json.a = true
        json.b = false
        json.e = true
    }
}
