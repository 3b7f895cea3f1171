package app.game.frame

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.effects.PongGame

class GestureListener(
    val event: PointerInputScope,
    val game: PongGame,
    val horizontal: Boolean,
    val startX: Float,
    val startY: Float,
    val callback: MutableIntState,
)

suspend fun GestureListener.listen() {
    /**
     * startX and startY become the width and height thresholds for the steering zone.
     */
    val tracker = TouchTracker(game, horizontal, startX, startY, callback)
    /**
     * The tracker loops forever, so this suspends until pointer input is cancelled.
     */
    event.awaitPointerEventScope {
        with(tracker) { track() }
    }
}
