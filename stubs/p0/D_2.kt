// Stand-in for Compose's TextMeasurer: a() measures a string in a style.
package p0

import androidx.compose.ui.text.TextMeasurer

class D_2(@JvmField val measurer: TextMeasurer) {
    companion object {
        @JvmStatic fun a(measurer: D_2, text: String, style: F_2): B_2 = B_2(measurer.measurer.measure(text, style.style))
    }
}
