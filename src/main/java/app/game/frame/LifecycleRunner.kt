/*
 * Runs the frame loop only while the owner is RESUMED. The loop is cancelled whenever the owner
 * drops below that state.
 */
package app.game.frame

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import app.effects.PongGame
import app.effects.SoundEffects

class LifecycleRunner(
    val owner: LifecycleOwner,
    val game: PongGame,
    val effects: SoundEffects,
    val onGameOver: (Int, Int) -> Unit,
    val gameOverCount: MutableIntState,
    val frameCounter: MutableIntState,
)

suspend fun LifecycleRunner.run() {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A new GameRunner starts on each resume, so its frame timing starts again from scratch.
        GameRunner(game, effects, onGameOver, gameOverCount, frameCounter).run()
    }
}
