// Stand-in for Compose's Color: wraps a packed colour; a() is copy(alpha); b, c, d are black,
// white and red.
package R

import androidx.compose.ui.graphics.Color

class q_2(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())

    companion object {
        @JvmStatic fun a(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val d: Long = Color.Red.value.toLong()
    }
}
