// Stand-in for Compose's DrawScope as the game draws on it: wraps the real DrawScope of a Canvas.
// t draws a circle, z a line, Q a rect over the whole area, R a rect filled with a brush, d0 a
// round rect; the Int masks mark defaulted arguments and are not needed here. L().a is the
// drawing's transform (a B.a_2 whose C(dx, dy) translates).
package T

import R.C_2
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class d_2(@JvmField val scope: DrawScope) {
    class Context(@JvmField val a: Any)

    fun L(): Context = Context(B.a_2(scope, 0))

    companion object {
        private fun color(packed: Long) = Color(packed.toULong())

        @JvmStatic fun t(dv: d_2, color: Long, radius: Float, center: Long, mask: Int) =
            dv.scope.drawCircle(color(color), radius, offset(center))

        @JvmStatic fun z(dv: d_2, color: Long, start: Long, end: Long) =
            dv.scope.drawLine(color(color), offset(start), offset(end))

        /**
         * Q ignores topLeft and R ignores alpha, so these rects always start at the origin and
         * draw fully opaque, where DrawScope.drawRect applies both.
         */
        @JvmStatic fun Q(dv: d_2, color: Long, topLeft: Long, mask: Int) = dv.scope.drawRect(color(color))

        @JvmStatic fun R(dv: d_2, brush: C_2, alpha: Float, mask: Int) = dv.scope.drawRect(brush.brush)

        @JvmStatic fun d0(dv: d_2, color: Long, topLeft: Long, size: Long, corner: Long) =
            dv.scope.drawRoundRect(
                color(color),
                offset(topLeft),
                Size(first(size), second(size)),
                CornerRadius(first(corner), second(corner)),
            )
    }
}
