// Stand-in for Compose's TextLayoutResult: c packs the width (high 32 bits) and height (low 32).
package p0

import androidx.compose.ui.text.TextLayoutResult

class B_2(@JvmField val result: TextLayoutResult) {
    @JvmField val c: Long = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)
}
