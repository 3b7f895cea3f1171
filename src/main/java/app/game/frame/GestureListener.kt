/*
 * Groups the inputs for touch handling. listen runs a TouchTracker inside the pointer-input scope,
 * so every pointer event in that scope passes through the tracker's endless loop.
 */
package app.game.frame

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.effects.PongGame

class GestureListener(
    val pointerInput: PointerInputScope,
    val game: PongGame,
    val horizontal: Boolean,
    val widthThreshold: Float,
    val heightThreshold: Float,
    val gameOverCount: MutableIntState,
)

suspend fun GestureListener.listen() {
    /**
     * widthThreshold and heightThreshold set where the steering zone begins.
     */
    val tracker = TouchTracker(game, horizontal, widthThreshold, heightThreshold, gameOverCount)
    /**
     * The scope stays open for as long as the tracker loops.
     */
    pointerInput.awaitPointerEventScope {
        with(tracker) { track() }
    }
}
