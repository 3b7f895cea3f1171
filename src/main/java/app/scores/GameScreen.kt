/*
 * Composes the screen around one PongGame. Two effects start once and last as long as the screen:
 * one copies the pong_scores store into the settings, the bests and the sound switch, and the
 * other runs the frame loop and saves each game-over result. The Canvas resizes the game and
 * passes on touch. The frame counter feeds the derived playing and over flags, which in turn drive
 * ContentRenderer and the game-over menu.
 */
package app.scores

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ContentRenderer
import app.effects.GameMode
import app.effects.GameState
import app.effects.HitEvent
import app.effects.PongGame
import app.game.frame.FrameRender
import app.game.frame.GestureListener
import app.game.frame.LifecycleRunner
import app.game.frame.listen
import app.game.frame.run
import app.store.pongStore
import com.evmetro.app.MainActivity
import game.flow.FlowOwner
import game.flow.StateCollector
import game.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The game screen: the PongGame sized by a full-screen Canvas, drawn by FrameRender every frame,
 * run by LifecycleRunner while resumed and steered by touch; back pauses a game in play, and a
 * finished game shows the bests, the modes and the sound switch.
 */
@Composable
fun GameScreen(activity: MainActivity, game: PongGame) {
    // The same state is handed to LifecycleRunner and GestureListener, and the menu sets it back
    // to 0 when a mode is picked.
    val gameOverCount = remember { mutableIntStateOf(0) }
    // Handed to FrameRender and LifecycleRunner, and read by the derived flags below.
    val frameCounter = remember { mutableIntStateOf(0) }
    // Sound starts on and stays on until the store's first preferences arrive and replace this
    // value.
    val settings = remember { mutableStateOf(ScoreSettings(soundOff = false)) }
    // Holds the best rally and then the best score, and reads 0 to 0 until the store has been
    // read.
    val bests = remember { mutableStateOf(0 to 0) }
    // Not remembered, so a new FrameRender is built on each recomposition around the same game and
    // counter.
    val render = FrameRender(game, p0.D_2(rememberTextMeasurer()), frameCounter)
    val scope = rememberCoroutineScope()
    // The last measured Canvas size. It is the key of pointerInput, so a resize restarts the
    // gesture listener with the new bounds.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Each frame bumps the counter, so these re-read the game; they recompose only when they flip.
    val playing by remember { derivedStateOf { frameCounter.intValue; game.state == GameState.Playing } }
    val over by remember { derivedStateOf { frameCounter.intValue; game.state == GameState.GameOver } }

    // The Unit key means the effect starts when the screen enters composition and is cancelled
    // only when the screen leaves.
    LaunchedEffect(Unit) {
        val store = activity.scores
        StateCollector(FlowOwner {
            store.activity.pongStore.data.collect { prefs ->
                settings.value = store.settings(prefs)
                // Applying the flag here as well as in the menu means a stored "off" already holds
                // when a game starts.
                activity.soundEffects.soundEnabled = !settings.value.soundOff
                // A missing key reads as 0, so a first run shows zeros for both bests.
                bests.value = (prefs[store.bestRally] ?: 0) to (prefs[store.bestScore] ?: 0)
            }
        }).collect()
    }
    LaunchedEffect(Unit) {
        // The save is launched on the composition's scope, so the frame loop does not wait for the
        // store write. The trailing Unit makes the lambda return Unit rather than the Job.
        val onGameOver = { rallies: Int, score: Int -> scope.launch { ScoreSaver(activity, rallies, score).save() }; Unit }
        LifecycleRunner(activity, game, activity.soundEffects, onGameOver, gameOverCount, frameCounter).run()
    }
    Box(Modifier.fillMaxSize()) {
        Canvas(
            Modifier.fillMaxSize()
                .onSizeChanged {
                    // reset() derives the paddles and the ball from the field, so it comes last.
                    game.fieldWidth = it.width.toFloat()
                    game.fieldHeight = it.height.toFloat()
                    // A landscape field sets mirrored, and then bounceOffSides reflects the ball
                    // off the top and bottom instead of the left and right, as PongGameTest shows.
                    game.mirrored = it.width > it.height
                    game.reset()
                    // Assigned last, after the game has its new field, so the listener that this
                    // key restarts reads bounds that agree with the game.
                    size = it
                }
                .pointerInput(size) {
                    // mirrored and the size are captured when the listener starts. They stay
                    // current only because a resize changes the key and restarts the listener.
                    GestureListener(this, game, game.mirrored, size.width.toFloat(), size.height.toFloat(), gameOverCount).listen()
                },
        ) {
            render.invoke(T.d_2(this))
        }
        // Called directly with the current composer and receives the playing flag and a callback
        // that pauses the game.
        ContentRenderer(playing, { game.state = GameState.Paused }, 0).invoke(currentComposer, 0)
        // over is derived, so the menu appears on the first frame after the game ends and goes
        // away on the first frame after a restart.
        if (over) {
            GameOverMenu(activity, game, settings, bests.value, gameOverCount, scope)
        }
    }
}

/**
 * Shows the bests line, one button per mode with the current mode lit, and the sound switch.
 */
@Composable
private fun GameOverMenu(
    activity: MainActivity,
    game: PongGame,
    settings: MutableState<ScoreSettings>,
    bests: Pair<Int, Int>,
    gameOverCount: MutableIntState,
    scope: CoroutineScope,
) {
    Column(
        Modifier.fillMaxSize().padding(top = 160.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText("BEST RALLY ${bests.first}   BEST SCORE ${bests.second}", style = TextStyle(Color.White, 16.sp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (mode in GameMode.entries) {
                // Any mode button restarts at once, even the current one. mode is set before reset
                // because reset sizes the paddles by mode: the WALL opponent comes out 208 wide on
                // a 400 field. ModeMenuTest checks that the game is then Playing with a score of
                // 0.
                MenuButton(mode.name, mode == game.mode) {
                    game.mode = mode
                    gameOverCount.intValue = 0
                    game.reset()
                    game.elapsedTime = 0f
                    game.recordEvent(HitEvent.Ui)
                }
            }
        }
        // Read during composition, so each click flips this captured value.
        val soundOff = settings.value.soundOff
        MenuButton(if (soundOff) "SOUND OFF" else "SOUND ON", !soundOff) {
            game.recordEvent(HitEvent.Ui)
            // A new ScoreSettings replaces the state, so the label and colours recompose before
            // the store write lands.
            settings.value = ScoreSettings(soundOff = !soundOff)
            // soundOff still holds the old value, so it equals the new enabled flag: pressing
            // while sound is on (old false) disables it.
            activity.soundEffects.soundEnabled = soundOff
            // The write is launched and not awaited, so the click handler returns at once.
            scope.launch { SettingsSaver(activity, settings).save() }
        }
    }
}

// A chosen button is light with dark text; the others are dim with white text.
@Composable
private fun MenuButton(label: String, chosen: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area around the label also takes the tap.
    BasicText(
        label,
        Modifier.background(if (chosen) Color(0xFF7CFFFB) else Color(0x33FFFFFF), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = TextStyle(if (chosen) Color(0xFF0B0D12) else Color.White, 14.sp),
    )
}
