// Stand-in for Compose's geometry and unit factories: e is Offset(x, y), d is CornerRadius(r, r),
// C is a font size in sp. Each returns a packed Long; offset() unpacks one for the other stand-ins.
package a

import androidx.compose.ui.geometry.Offset

object a_2 {
    @JvmStatic fun e(x: Float, y: Float): Long = pack(x, y)

    @JvmStatic fun d(radius: Float): Long = pack(radius, radius)

    @JvmStatic fun C(sp: Int): Long = sp.toLong()

    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

    fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun second(packed: Long): Float = Float.fromBits(packed.toInt())

    fun offset(packed: Long): Offset = Offset(first(packed), second(packed))
}
