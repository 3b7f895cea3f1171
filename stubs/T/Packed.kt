// Part of the T.d_2 stand-in: the Compose geometry values that the Java code passes as packed Longs
// (Offset, Size, CornerRadius: two floats, the first in the high 32 bits) read back as values.
package T

import androidx.compose.ui.geometry.Offset

fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

fun second(packed: Long): Float = Float.fromBits(packed.toInt())

fun offset(packed: Long): Offset = Offset(first(packed), second(packed))
