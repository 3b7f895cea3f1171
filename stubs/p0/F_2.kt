// Stand-in for Compose's TextStyle(color, fontSize, fontWeight); the mask marks defaulted arguments.
package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class F_2(color: Long, fontSize: Long, weight: FontWeight, mask: Int) {
    @JvmField val style = TextStyle(color = Color(color.toULong()), fontSize = fontSize.toInt().sp, fontWeight = weight)
}
