// Stand-in for Compose's Color() factories: c takes a Long ARGB, b an Int ARGB; both return the
// packed value of the real androidx.compose.ui.graphics.Color.
package R

import androidx.compose.ui.graphics.Color

object D_2 {
    @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()
}
