/*
 * Keeps one FrameUpdate alive from frame to frame. The first call, made with a null state, builds
 * it with a zeroed clock, a zeroed step accumulator and a game-over callback that unboxes its two
 * arguments for onGameOver. Every call feeds it the frame time converted to nanoseconds and
 * returns the state to pass to the next call.
 */
package app.game.frame

import androidx.compose.runtime.MutableIntState
import app.effects.PongGame
import app.effects.SoundEffects
import kotlin.jvm.internal.Ref

/**
 * The FrameUpdate of one run of the loop, with its clock (nanoseconds of the last frame) and its
 * leftover step time, carried from one frame to the next.
 */
class TimeState(val update: FrameUpdate)

/**
 * Runs one FrameUpdate for the frame at frameTime (milliseconds); a null state starts a new clock.
 */
fun frameUpdate(
    game: PongGame,
    effects: SoundEffects,
    onGameOver: (Int, Int) -> Unit,
    gameOverCount: MutableIntState,
    frameCounter: MutableIntState,
    state: TimeState?,
    lastFrameTimeMillis: Long,
    frameTime: Long,
): TimeState? {
    val current = state ?: TimeState(
        FrameUpdate(Ref.LongRef(), game, Ref.FloatRef(), effects, { rallies, score -> onGameOver(rallies as Int, score as Int) }, gameOverCount, frameCounter),
    )
    /**
     * A frame time of 16 ms becomes 16,000,000 ns.
     */
    current.update.invoke(frameTime * 1_000_000L)
    return current
}
