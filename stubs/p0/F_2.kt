// Stand-in for Compose's TextStyle(color, fontSize, fontWeight); the font size comes packed as
// TextUnitKt.getSp gives it (the value's float bits in the low 32), and the mask marks defaulted
// arguments.
package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class F_2(color: Long, fontSize: Long, weight: FontWeight, mask: Int) {
    @JvmField val style = TextStyle(color = Color(color.toULong()), fontSize = Float.fromBits(fontSize.toInt()).sp, fontWeight = weight)
}
