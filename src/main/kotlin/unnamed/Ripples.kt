package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple

/** material3 ripple() with its defaults, whose JVM name Java cannot call. */
object Ripples {
    /**
     * All parameters keep ripple()'s defaults: bounded, unspecified radius and colour.
     */
    @JvmStatic
    fun ripple(): IndicationNodeFactory = androidx.compose.material3.ripple()
}
