/*
 * Steps the game once per display frame. Each callback hands frameUpdate the previous TimeState
 * and the previous frame time, then keeps the returned state and the current time for the next
 * frame. run only ends when its coroutine is cancelled.
 */
package app.game.frame

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameMillis
import app.effects.PongGame
import app.effects.SoundEffects

class GameRunner(
    private val game: PongGame,
    private val effects: SoundEffects,
    private val onGameOver: (Int, Int) -> Unit,
    private val gameOverCount: MutableIntState,
    private val frameCounter: MutableIntState,
) {
    suspend fun run(): Nothing {
        // Carried from one frame callback to the next.
        var state: TimeState? = null
        // Zero on the first frame, when no earlier frame time exists.
        var lastFrameTimeMillis = 0L
        while (true) {
            withFrameMillis { frameTime ->
                state = frameUpdate(
                    game, effects, onGameOver, gameOverCount, frameCounter,
                    state, lastFrameTimeMillis, frameTime,
                )
                lastFrameTimeMillis = frameTime
            }
        }
    }
}
