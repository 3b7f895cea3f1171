package app.game.frame

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.effects.GameState
import app.effects.PongGame

class TouchTracker(
    private val game: PongGame,
    private val horizontal: Boolean,
    private val widthThreshold: Float,
    private val heightThreshold: Float,
    private val gameOverCount: MutableIntState,
) {
    // A fresh press restarts a finished game or resumes a paused one;
    // presses past 42% of the screen steer the paddle while playing.
    suspend fun AwaitPointerEventScope.track(): Nothing {
        // Never returns; ends only when the pointer scope is cancelled.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only the first change is checked for presses and position.
            val change = event.changes.firstOrNull()
            if (change != null) {
                val state = game.state
                // Checking the press edge stops a finger still held from the last rally from
                // restarting the game.
                if (state == GameState.GameOver && change.pressed && !change.previousPressed) {
                    // The game-over count is cleared before the game is reset.
                    gameOverCount.intValue = 0
                    game.reset()
                    game.elapsedTime = 0f
                    change.consume()
                } else if (state == GameState.Paused && change.pressed && !change.previousPressed) {
                    game.state = GameState.Playing
                    change.consume()
                } else {
                    val position = change.position
                    // With horizontal set the zone is measured along x, otherwise along y; a
                    // threshold of 1000 puts its edge at 420.
                    val inZone = if (horizontal) {
                        position.x > widthThreshold * 0.42f
                    } else {
                        position.y > heightThreshold * 0.42f
                    }
                    if (game.state == GameState.Playing && inZone && change.pressed) {
                        // The touch target takes the coordinate across the zone's axis.
                        game.touchTarget = if (horizontal) position.y else position.x
                        change.consume()
                    }
                    // Cleared only when no pointer is down, so lifting one of two fingers keeps
                    // the touch target.
                    if (event.changes.none { it.pressed }) {
                        game.touchTarget = null
                    }
                }
            }
        }
    }
}
