// Stand-in for Compose's radial gradient Brush (Brush.radialGradient).
package R

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

class C_2(colors: List<q_2>, center: Long, radius: Float, tileMode: Int) {
    val brush: Brush = Brush.radialGradient(
        colors.map { it.color },
        T.offset(center),
        radius,
        listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode],
    )
}
