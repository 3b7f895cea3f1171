/*
 * Rule tests that drive PongGame directly and through a FrameUpdate built by hand, without the
 * screen. Each test builds a field with newGame, places the first ball with ball() and advances
 * time with steps(). Each step call runs exactly one fixed step because the accumulator is
 * preloaded before it. The score of every game-over is collected in gameOvers, so the timing from
 * dying to game over can be checked.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.SnapshotIntStateKt;

import app.game.frame.FrameUpdate;

import com.evmetro.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's rules on a 400 x 800 field, through PongGame and FrameUpdate. */
@RunWith(RobolectricTestRunner.class)
public class PongGameTest {
    /**
     * Taken from a real MainActivity under Robolectric, because FrameUpdate needs a SoundEffects.
     */
    private SoundEffects sounds;
    private PongGame game;
    private Ref.FloatRef accumulator;
    private FrameUpdate update;
    /**
     * Collects the score of every game-over in order, and keeps them across newGame calls within
     * one test.
     */
    private final List<Integer> gameOvers = new ArrayList<>();

    @Before
    public void setUp() {
        sounds = Robolectric.buildActivity(MainActivity.class).create().get().soundEffects;
        newGame(GameMode.RALLY, false);
    }

    /**
     * Builds a 400 x 800 field, or 800 x 400 when mirrored. Mode and orientation are set before
     * reset because reset derives the paddles and the ball from them.
     */
    private void newGame(GameMode mode, boolean mirrored) {
        game = new PongGame();
        game.mode = mode;
        game.mirrored = mirrored;
        game.fieldWidth = mirrored ? 800 : 400;
        game.fieldHeight = mirrored ? 400 : 800;
        game.reset();
        // A fresh accumulator and a zeroed clock for each game, so no step time carries over from
        // the previous game.
        accumulator = new Ref.FloatRef();
        update = new FrameUpdate(new Ref.LongRef(), game, accumulator, sounds,
                (rallies, score) -> {
                    gameOvers.add((Integer) score);
                    return Unit.INSTANCE;
                },
                SnapshotIntStateKt.mutableIntStateOf(0), SnapshotIntStateKt.mutableIntStateOf(0));
    }

    /** Runs exactly count fixed steps of 1/120 s. */
    private void steps(int count) {
        for (int i = 0; i < count; i++) {
            // The preloaded step makes each call run one step; the timestamp passed never changes.
            accumulator.element = 0.008333334f;
            update.invoke(1L);
        }
    }

    private BallTrail ball(float x, float y, float vx, float vy) {
        // Moves the existing first ball instead of adding one, so ballStates keeps its size and
        // the reference returned here stays live.
        BallTrail ball = game.ballStates.get(0);
        ball.x = x;
        ball.y = y;
        ball.vx = vx;
        ball.vy = vy;
        return ball;
    }

    @Test
    public void playerHitsScoreAndSendTheBallBack() {
        // A ball at y 772 falling at 200 px/s. The three hits at x 240, 270 and 200 add 1, 26 and
        // 16 points, so where the ball meets the paddle decides the bonus.
        BallTrail ball = ball(240, 772, 0, 200);
        assertTrue(game.tryHitBall(ball, game.playerPaddle, true));
        assertEquals(1, game.score);
        assertEquals(1, game.rallyCount);
        assertTrue(ball.vy < 0);
        // The hit also lifts the ball clear of the paddle line by at least 9 plus its radius.
        assertTrue(ball.y <= 772 - 9 - ball.radius);

        game.tryHitBall(ball(270, 772, 0, 200), game.playerPaddle, true);
        assertEquals(1 + 26, game.score);
        assertEquals("GLANCE +25", game.popups.get(0).text);
        game.tryHitBall(ball(200, 772, 0, 200), game.playerPaddle, true);
        assertEquals(27 + 16, game.score);

        // One fire charge makes the return 200 x 1.04 x 1.18, about 245.4 px/s, and uses the
        // charge up.
        game.fireCharges = 1;
        ball = ball(240, 772, 0, 200);
        game.tryHitBall(ball, game.playerPaddle, true);
        assertEquals(200 * 1.04f * 1.18f, Math.hypot(ball.vx, ball.vy), 0.1);
        assertEquals(0, game.fireCharges);
        // A ball at y 400, far from the paddle, is not hit.
        assertEquals(false, game.tryHitBall(ball(20, 400, 0, 200), game.playerPaddle, true));
    }

    @Test
    public void missedBallsAceDieOrAreSavedByGhost() {
        // A ball past the top edge and still rising. One step scores the ace for 50 points and
        // serves a new ball downward from the opponent's paddle.
        ball(20, -9, 0, -300);
        steps(1);
        assertEquals(50, game.score);
        BallTrail serve = game.ballStates.get(0);
        assertEquals(game.opponentPaddle.height + game.paddleInset(), serve.y, 2);
        assertTrue(serve.vy > 0);

        // With one ghost charge, a ball past the bottom edge is sent back up instead of ending the
        // game, and the charge is spent.
        game.ghostCharges = 1;
        BallTrail saved = ball(20, 809, 0, 300);
        steps(1);
        assertEquals(GameState.Playing, game.state);
        assertEquals(0, game.ghostCharges);
        assertTrue(saved.vy < 0);

        // Without a charge the same miss starts Dying. Game over comes 75 steps later, 0.625 s at
        // 1/120 s, and only then does onGameOver receive the score of 50.
        ball(20, 809, 0, 300);
        steps(1);
        assertEquals(GameState.Dying, game.state);
        steps(74);
        assertEquals(GameState.Dying, game.state);
        assertTrue(gameOvers.isEmpty());
        steps(1);
        assertEquals(GameState.GameOver, game.state);
        assertEquals(List.of(50), gameOvers);
    }

    @Test
    public void eachOrbGivesItsPowerUp() {
        // Picks up every kind in turn on the same game, so timers and charges pile up. Only MULTI
        // adds a ball.
        for (Tint kind : Tint.values()) {
            int before = game.ballStates.size();
            pickUp(kind);
            assertNull(game.orb);
            assertEquals(kind == Tint.MULTI ? before + 1 : before, game.ballStates.size());
        }
        // Durations in seconds, each checked after one step of 1/120 s has passed, to within 0.1.
        assertEquals(8f, game.wideTimer, 0.1f);
        assertEquals(4f, game.slowTimer, 0.1f);
        assertEquals(6f, game.magnetTimer, 0.1f);
        assertEquals(6f, game.pinchTimer, 0.1f);
        assertEquals(3, game.fireCharges);
        assertEquals(1, game.ghostCharges);
        // Three more MULTI pickups on top of the first leave 3 balls, not 5, so the ball count
        // stops at 3.
        for (int i = 0; i < 3; i++) {
            pickUp(Tint.MULTI);
        }
        assertEquals(3, game.ballStates.size());
    }

    /** An orb of this kind right on the (first) ball, then one step. */
    private void pickUp(Tint kind) {
        // The orb sits on the ball's position, so the first step picks it up.
        ShakeState orb = new ShakeState();
        orb.x = 100;
        orb.y = 400;
        orb.radius = 11;
        orb.kind = kind;
        game.orb = orb;
        ball(100, 400, 0, -50);
        steps(1);
    }

    @Test
    public void orbsSpawnFromRallyFourOutsideSuddenAndPractice() {
        for (GameMode mode : GameMode.values()) {
            for (int rally = 3; rally <= 4; rally++) {
                newGame(mode, false);
                game.rallyCount = rally;
                // A timer just above zero runs out within the one step, so only the rally and the
                // mode decide whether an orb appears.
                game.orbTimer = 0.001f;
                ball(200, 400, 0, -10);
                steps(1);
                // Rally 3 never spawns an orb. Rally 4 spawns one in RALLY and WALL only.
                boolean spawns = rally >= 4 && mode != GameMode.SUDDEN && mode != GameMode.PRACTICE;
                assertEquals(mode + " at rally " + rally, spawns, game.orb != null);
            }
        }
    }

    @Test
    public void wallModeReturnsTheBallAndPaddlesFollowModeAndTimers() {
        assertEquals(72, game.playerPaddle.width, 0.01);
        assertEquals(72, game.opponentPaddle.width, 0.01);
        game.wideTimer = 1;
        game.pinchTimer = 1;
        game.updatePaddles();
        // WIDE takes the player from 72 to 108, 1.5 times as wide, and PINCH takes the opponent
        // from 72 to 43.2, 0.6 times as wide.
        assertEquals(108, game.playerPaddle.width, 0.01);
        assertEquals(43.2, game.opponentPaddle.width, 0.01);
        game.rallyCount = 1000;
        game.wideTimer = 0;
        game.updatePaddles();
        // At rally 1000 the difficulty floor of 0.25 gives 72 x 0.25 = 18.
        assertEquals(18, game.playerPaddle.width, 0.01);
        assertEquals(0.25f, GameMath.difficulty(1000, true), 0f);
        assertTrue(GameMath.difficulty(10, true) < GameMath.difficulty(10, false));

        newGame(GameMode.PRACTICE, false);
        game.rallyCount = 30;
        game.updatePaddles();
        // At rally 30, RALLY would give 72 x 0.64 = 46.08, but PRACTICE keeps the paddle at 72.
        assertEquals(72, game.playerPaddle.width, 0.01);

        newGame(GameMode.WALL, false);
        // The WALL opponent covers 208 of the 400 px field.
        assertEquals(208, game.opponentPaddle.width, 0.01);
        // A rising ball near the top comes back down, and in WALL mode that counts as a rally and
        // a point.
        BallTrail ball = ball(100, 37, 0, -300);
        steps(1);
        assertTrue(ball.vy > 0);
        assertEquals(1, game.rallyCount);
        assertEquals(1, game.score);
    }

    @Test
    public void sideWallsReflectInBothOrientations() {
        // A ball past the left edge is put back at its radius with vx mirrored. The right edge
        // does the same at width minus radius.
        BallTrail ball = ball(-1, 400, -50, 10);
        game.bounceOffSides(ball);
        assertEquals(ball.radius, ball.x, 0);
        assertEquals(50, ball.vx, 0);
        ball = ball(401, 400, 50, 10);
        game.bounceOffSides(ball);
        assertEquals(400 - ball.radius, ball.x, 0);
        assertEquals(-50, ball.vx, 0);

        newGame(GameMode.RALLY, true);
        // When mirrored, the side walls are the top and bottom: y is put back at the radius, vy is
        // mirrored and vx is kept.
        ball = ball(400, -1, 10, -50);
        game.bounceOffSides(ball);
        assertEquals(ball.radius, ball.y, 0);
        assertEquals(50, ball.vy, 0);
        assertEquals(10, ball.vx, 0);
    }
}
