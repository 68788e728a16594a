package app.pelvibex

import g.c.b0.m.a
import g.c.b0.m.j.b_2

object ShowcaseStarter {

    fun start() {
        configureShowcase()
    }

    private fun configureShowcase() {
        // Any exception from either call is printed and swallowed, so start() never throws.
        try {

            // Pass the base URL to b_2, then "0" to the instance returned by e()
            val versionRetrievePreDeployURL = "http://config.example"
            b_2.b(versionRetrievePreDeployURL)
            a.e().c("0")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
