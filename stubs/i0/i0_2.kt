// Stand-in for Compose's ComposeView (which is final): a View that hosts the composition of the
// G.b_2 it is given.
package i0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class i0_2(context: Context) : AbstractComposeView(context) {
    val content = mutableStateOf<G.b_2?>(null)

    fun setContent(content: G.b_2) {
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        content.value?.a?.invoke(currentComposer, 0)
    }
}
