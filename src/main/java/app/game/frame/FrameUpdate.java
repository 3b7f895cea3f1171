/*
 * Advances the shared PongGame once per frame callback, given a time in nanoseconds. The elapsed
 * time since the last call is capped at 0.05 s and added to an accumulator. That time is consumed
 * in fixed 1/120 s steps, at most 10 per call. Each step counts down effect timers, moves both
 * paddles, spawns or drifts the orb, calls world.update, then moves balls and resolves pickups,
 * hits, misses and aces, or runs the death countdown. Afterwards, queued hit events become sounds
 * and vibrations, game over is reported at most once, and frameCounter is advanced. timeState and
 * accumulator persist across calls, so the times passed in must not go backwards.
 */
package app.game.frame;

import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.compose.runtime.MutableIntState;

import app.effects.BallTrail;
import app.effects.FloatingText;
import app.effects.GameMath;
import app.effects.GameMode;
import app.effects.GameState;
import app.effects.HitEvent;
import app.effects.Paddle;
import app.effects.PongGame;
import app.effects.ShakeState;
import app.effects.SoundEffects;
import app.effects.Tint;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/** Per-frame simulation step; returns the frame count from before this frame. */
public final class FrameUpdate implements Function1<Object, Object> {
    /**
     * Holds the previous call's time in nanoseconds. Zero means no call has happened yet.
     */
    public final Ref.LongRef timeState;
    public final PongGame world;
    /**
     * Holds simulated-but-unconsumed seconds carried from frame to frame. It stays below one step
     * after a loop that ends normally.
     */
    public final Ref.FloatRef accumulator;
    public final SoundEffects cueSounds;
    public final Function2<Object, Object, Object> onGameOver;
    /**
     * Acts as a latch: onGameOver is invoked only while this is 0, and the same call sets it to 1.
     */
    public final MutableIntState gameOverCount;
    public final MutableIntState frameCounter;

    public FrameUpdate(Ref.LongRef timeState, PongGame world, Ref.FloatRef accumulator, SoundEffects cueSounds,
                       Function2<Object, Object, Object> onGameOver, MutableIntState gameOverCount, MutableIntState frameCounter) {
        this.timeState = timeState;
        this.world = world;
        this.accumulator = accumulator;
        this.cueSounds = cueSounds;
        this.onGameOver = onGameOver;
        this.gameOverCount = gameOverCount;
        this.frameCounter = frameCounter;
    }

    @Override
    public final Object invoke(Object o) {
        long now = (Long) o;
        // On the first call the baseline becomes now, so the first delta is zero rather than the
        // whole uptime.
        if (timeState.element == 0L) timeState.element = now;
        long ln = now - timeState.element;
        // The cap keeps long stalls from flooding the step loop. A 200 ms hitch counts as 0.05 s,
        // which is 6 steps, and the rest is dropped.
        float rawDelta = RangesKt.coerceAtMost(ln / (float) 1000000000L, 0.05f);
        // The baseline advances even while paused, so resuming does not replay the paused time.
        timeState.element = now;
        PongGame pongGame = this.world;
        // While paused, no time is accumulated, but the event drain and frame count below still
        // run.
        if (pongGame.state != GameState.Paused) {
            accumulator.element += rawDelta;
            // Every pass subtracts one step at the end, even when the state or field size skips
            // the simulation body. GameOver time and tiny-field time are therefore consumed, not
            // banked. If the loop stops at 10 passes, the remainder carries to the next frame.
            for (int stepsThisFrame = 0; accumulator.element >= 0.008333334f && stepsThisFrame < 10; stepsThisFrame++) {
                GameState gameState = pongGame.state;
                // A field under 8 units on either side is not simulated. This covers the case
                // before layout has given it a real size.
                if (gameState != GameState.GameOver && gameState != GameState.Paused
                        && !(pongGame.fieldWidth < 8.0f) && !(pongGame.fieldHeight < 8.0f)) {
                    // A touch zeroes the idleTimer countdown. FrameRender draws the idle
                    // pulse only while idleTimer > 0 and touchTarget is null.
                    if (pongGame.idleTimer > 0.0f && pongGame.touchTarget != null) {
                        pongGame.idleTimer = 0.0f;
                    }
                    if (pongGame.idleTimer > 0.0f) {
                        pongGame.idleTimer -= 0.008333334f;
                    }
                    // While slowMotion runs, only pongGame.update runs, with a full step. Timers,
                    // paddles, AI, the orb and ball movement are all frozen.
                    if (pongGame.slowMotion > 0.0f) {
                        pongGame.slowMotion -= 0.008333334f;
                        pongGame.update(0.008333334f);
                    } else {
                        // While slowTimer is active the simulated step shrinks to 0.65 × 1/120 ≈
                        // 0.00542 s, so everything below runs at 65% speed.
                        float dt = pongGame.slowTimer > 0.0f ? 0.0054166666f : 0.008333334f;
                        if (pongGame.wideTimer > 0.0f) {
                            pongGame.wideTimer -= dt;
                        }
                        if (pongGame.slowTimer > 0.0f) {
                            pongGame.slowTimer -= dt;
                        }
                        if (pongGame.magnetTimer > 0.0f) {
                            pongGame.magnetTimer -= dt;
                        }
                        if (pongGame.pinchTimer > 0.0f) {
                            pongGame.pinchTimer -= dt;
                        }
                        Paddle playerPaddle = pongGame.playerPaddle;
                        // Squash decays at 8 per second and never goes below 0. A squash of 1
                        // clears in 0.125 s, which is 15 normal steps.
                        playerPaddle.squash = RangesKt.coerceAtLeast(playerPaddle.squash - (dt * 8.0f), 0.0f);
                        Paddle opponentPaddle = pongGame.opponentPaddle;
                        opponentPaddle.squash = RangesKt.coerceAtLeast(opponentPaddle.squash - (dt * 8.0f), 0.0f);
                        // Shake decays at 18 per second. The death value of 0.35 lasts about 3
                        // normal steps.
                        pongGame.shake = RangesKt.coerceAtLeast(pongGame.shake - (18.0f * dt), 0.0f);
                        boolean sudden = pongGame.mode == GameMode.SUDDEN;
                        float difficulty = GameMath.difficulty(pongGame.rallyCount, sudden);
                        // warningTime grows only in low-difficulty, non-practice play. FrameRender
                        // uses it as the phase of a pulsing overlay and shows the overlay only
                        // while it is above zero.
                        if (difficulty <= 0.6f && pongGame.mode != GameMode.PRACTICE) {
                            pongGame.warningTime += dt;
                        } else {
                            pongGame.warningTime = 0.0f;
                        }
                        // This runs before the touch follow, so the player position set below is
                        // the last write this step.
                        pongGame.updatePaddles();
                        Float target = pongGame.touchTarget;
                        if (target != null) {
                            float t = target.floatValue();
                            float current = playerPaddle.x;
                            // Exponential follow with a 0.018 s time constant. At dt = 1/120,
                            // alpha ≈ 0.37, so the paddle closes about 37% of the gap each step.
                            // At the SLOW step it closes about 26%.
                            float alpha = 1.0f - ((float) Math.exp((-dt) / 0.018f));
                            // The result is clamped to [width, crossLength − width]. A target past
                            // either edge stops the paddle there.
                            float next = GameMath.clamp((t - current) * alpha + current, playerPaddle.width, pongGame.crossLength() - playerPaddle.width);
                            // paddle.velocity holds this step's velocity. The dt guard avoids dividing by
                            // a near-zero step.
                            playerPaddle.velocity = dt > 1.0E-5f ? (next - current) / dt : 0.0f;
                            playerPaddle.x = next;
                        }
                        ArrayList<BallTrail> balls = pongGame.ballStates;
                        // In WALL mode the opponent is pinned at mid-cross with zero velocity, and
                        // the AI below never runs.
                        if (pongGame.mode == GameMode.WALL) {
                            opponentPaddle.x = pongGame.crossLength() * 0.5f;
                            opponentPaddle.velocity = 0.0f;
                        } else {
                            pongGame.aiTimer -= dt;
                            if (pongGame.aiTimer <= 0.0f) {
                                // This sets the AI re-aim interval. Outside PRACTICE it is 0.16 −
                                // 0.12 × min(rally/22, 1): rally 0 gives 0.16 s, rally 11 gives
                                // 0.10 s, and rally 22 or more gives 0.04 s.
                                pongGame.aiTimer = pongGame.mode == GameMode.PRACTICE ? 0.01f : 0.16f - (GameMath.clamp(pongGame.rallyCount / 22.0f, 0.0f, 1.0f) * 0.12f);
                                // Track the ball that reaches the opponent's side first.
                                BallTrail nearest = null;
                                float bestAt = 0.0f;
                                for (BallTrail ball : balls) {
                                    float velocity = pongGame.mirrored ? ball.vx : ball.vy;
                                    float distance = pongGame.pickOther(ball.x, ball.y);
                                    // Balls moving away along the main axis score 999. Others
                                    // score their time to reach the paddle inset; for example,
                                    // distance 500, inset 60 and velocity −400 give about 1.1 s.
                                    // Only a strictly smaller time replaces the best, so the first
                                    // ball in the list wins ties.
                                    float at = velocity >= 0.0f ? 999.0f : (distance - pongGame.paddleInset()) / ((-velocity) + 1.0E-4f);
                                    if (nearest == null || Float.compare(bestAt, at) > 0) {
                                        nearest = ball;
                                        bestAt = at;
                                    }
                                }
                                float aim;
                                if (nearest != null) {
                                    boolean mirrored = pongGame.mirrored;
                                    float ballSide = mirrored ? nearest.vx : nearest.vy;
                                    float across = mirrored ? nearest.vy : nearest.vx;
                                    float distance = pongGame.pickOther(nearest.x, nearest.y);
                                    float axis = pongGame.selectByMirror(nearest.x, nearest.y);
                                    // The cross position is extrapolated by the time to arrive. A
                                    // ball moving away uses time 0, so the AI aims at its current
                                    // cross position.
                                    float landing = across * (ballSide >= 0.0f ? 0.0f : (distance - pongGame.paddleInset()) / ((-ballSide) + 1.0E-4f)) + axis;
                                    float cross = pongGame.crossLength();
                                    float span = cross * 2.0f;
                                    // Fold the predicted position back into the field to account for side-wall bounces.
                                    if (span > 1.0f) {
                                        // With cross 1000 and span 2000: 2300 folds to 300; −300
                                        // becomes 1700 and then 300; 1300 reflects to 700.
                                        landing %= span;
                                        if (landing < 0.0f) {
                                            landing += span;
                                        }
                                        if (landing > cross) {
                                            landing = span - landing;
                                        }
                                    }
                                    float jitter;
                                    if (pongGame.mode == GameMode.PRACTICE) {
                                        jitter = 0.0f;
                                    } else {
                                        // The spread shrinks from 13% of crossLength at rally 0 to
                                        // 2% at rally 22 or more. Jitter is uniform in [−spread,
                                        // spread).
                                        float spread = (0.13f - (GameMath.clamp(pongGame.rallyCount / 22.0f, 0.0f, 1.0f) * 0.11f)) * pongGame.crossLength();
                                        jitter = (Random.Default.nextFloat() * 2.0f - 1.0f) * spread;
                                    }
                                    aim = landing + jitter;
                                } else {
                                    // With no balls, the AI aims at mid-cross.
                                    aim = pongGame.crossLength() * 0.5f;
                                }
                                pongGame.opponentTarget = aim;
                            }
                            float current = opponentPaddle.x;
                            // Speed is in units per second. Outside PRACTICE it runs from 0.55 ×
                            // cross at rally 0 to 1.4 × cross at rally 20 or more. PRACTICE uses a
                            // flat 6 × cross.
                            float speed = pongGame.mode == GameMode.PRACTICE ? pongGame.crossLength() * 6.0f : pongGame.crossLength() * (0.55f + (GameMath.clamp(pongGame.rallyCount / 20.0f, 0.0f, 1.0f) * 0.85f));
                            float desired = pongGame.opponentTarget - current;
                            float maxMove = speed * dt;
                            // The move per step is capped. With cross 1000, rally 0 and dt 1/120,
                            // the paddle moves at most about 4.58 units toward the target.
                            float step = GameMath.clamp(desired, -maxMove, maxMove);
                            float next = GameMath.clamp(current + step, opponentPaddle.width, pongGame.crossLength() - opponentPaddle.width);
                            opponentPaddle.x = next;
                            opponentPaddle.velocity = dt > 1.0E-5f ? (next - current) / dt : 0.0f;
                        }
                        GameMode mode = pongGame.mode;
                        // The orb exists only outside SUDDEN and PRACTICE. In those modes it is
                        // cleared every step.
                        if (mode != GameMode.SUDDEN && mode != GameMode.PRACTICE) {
                            ShakeState orb = pongGame.orb;
                            if (orb != null) {
                                orb.x += orb.vx * dt;
                                orb.y += orb.vy * dt;
                                float distance = pongGame.pickOther(orb.x, orb.y);
                                // The orb drifts until it passes 92% of mainLength or moves
                                // behind the origin, and is then dropped.
                                if (distance > pongGame.mainLength() * 0.92f || distance < 0.0f) {
                                    pongGame.orb = null;
                                }
                            } else if (pongGame.rallyCount >= 4) {
                                pongGame.orbTimer -= dt;
                                if (pongGame.orbTimer <= 0.0f) {
                                    Random rng = Random.Default;
                                    // The next spawn comes 6.5 to 10.5 s later.
                                    pongGame.orbTimer = 6.5f + (rng.nextFloat() * 4.0f);
                                    EnumEntries<Tint> entries = Tint.ENTRIES;
                                    int count = entries.size();
                                    Tint kind = entries.get(Random.Default.nextInt(count));
                                    float side = pongGame.crossLength();
                                    // The spawn point is handed to toPoint as a cross position of
                                    // 28–72% of crossLength and a main position of 38% of
                                    // mainLength.
                                    Pair<Float, Float> spawn = pongGame.toPoint((0.28f + (rng.nextFloat() * 0.44f)) * side, pongGame.mainLength() * 0.38f);
                                    float spawnX = spawn.getFirst();
                                    float spawnY = spawn.getSecond();
                                    // The drift is zero on the cross axis and 8% of the smaller
                                    // field side per second on the main axis, as toVector receives
                                    // it.
                                    Pair<Float, Float> drift = pongGame.toVector(0.0f, Math.min(pongGame.fieldWidth, pongGame.fieldHeight) * 0.08f);
                                    float driftX = drift.getFirst();
                                    float driftY = drift.getSecond();
                                    // Radius is 2.8% of the smaller field side. It is read back
                                    // in the collision test below.
                                    float radius = Math.min(pongGame.fieldWidth, pongGame.fieldHeight) * 0.028f;
                                    ShakeState spawned = new ShakeState();
                                    spawned.x = spawnX;
                                    spawned.y = spawnY;
                                    spawned.vx = driftX;
                                    spawned.vy = driftY;
                                    spawned.kind = kind;
                                    spawned.radius = radius;
                                    pongGame.orb = spawned;
                                }
                            }
                        } else {
                            pongGame.orb = null;
                        }
                        // update runs after paddles and orb and before ball movement. Any state
                        // change it makes, such as Dying, decides which branch follows.
                        pongGame.update(dt);
                        if (pongGame.state != GameState.Dying) {
                            // The loop walks a copy because pickups can add balls and misses can
                            // remove them. The contains check skips balls already removed earlier
                            // in this step.
                            for (BallTrail ball : CollectionsKt.toList(balls)) {
                                // Once a death or other change leaves Playing, the remaining balls
                                // are not moved this step.
                                if (pongGame.state != GameState.Playing) {
                                    break;
                                }
                                if (balls.contains(ball)) {
                                    float distanceOfBall = (float) Math.hypot(ball.vx, ball.vy) * dt;
                                    float size = ball.radius;
                                    // Split fast moves into sub-steps so the ball cannot tunnel through a paddle.
                                    int subSteps = GameMath.clamp(((int) (distanceOfBall / (size * 0.55f))) + 1, 1, 8);
                                    float subStep = dt / subSteps;
                                    for (int subIndex = 0; subIndex < subSteps; subIndex++) {
                                        if (pongGame.state == GameState.Playing && balls.contains(ball)) {
                                            ball.x += ball.vx * subStep;
                                            ball.y += ball.vy * subStep;
                                            pongGame.bounceOffSides(ball);
                                            ShakeState orb = pongGame.orb;
                                            ArrayList<FloatingText> popups = pongGame.popups;
                                            if (orb != null) {
                                                float hx = ball.x - orb.x;
                                                float hy = ball.y - orb.y;
                                                float reach = orb.radius + size;
                                                // Overlap is tested on squared distances, so no
                                                // square root is needed.
                                                if (hy * hy + hx * hx <= reach * reach) {
                                                    Tint kind = orb.kind;
                                                    switch (kind) {
                                                        case WIDE:
                                                            pongGame.wideTimer = 8.0f;
                                                            break;
                                                        case SLOW:
                                                            pongGame.slowTimer = 4.0f;
                                                            break;
                                                        case MAG:
                                                            pongGame.magnetTimer = 6.0f;
                                                            break;
                                                        case FIRE:
                                                            pongGame.fireCharges = 3;
                                                            break;
                                                        case MULTI: {
                                                            // The extra ball starts at the same point with its x
                                                            // velocity reversed and scaled by 0.85. It is added
                                                            // only while fewer than 3 balls exist, so the count
                                                            // never exceeds 3 this way.
                                                            BallTrail extra = new BallTrail(ball.x, ball.y, -ball.vx * 0.85f, ball.vy, ball.radius);
                                                            if (balls.size() < 3) {
                                                                balls.add(extra);
                                                            }
                                                            break;
                                                        }
                                                        case GHOST:
                                                            pongGame.ghostCharges = 1;
                                                            break;
                                                        case PINCH:
                                                            pongGame.pinchTimer = 6.0f;
                                                            break;
                                                        default:
                                                            throw new NoWhenBranchMatchedException();
                                                    }
                                                    pongGame.spawnSparks(orb.x, orb.y, PongGame.paletteColor(kind), 14);
                                                    popups.add(new FloatingText(kind.name(), orb.x, orb.y, 0.8f));
                                                    pongGame.recordEvent(HitEvent.Orb);
                                                    // Clearing the orb right after the pickup means it
                                                    // takes effect once, even if other balls also
                                                    // overlap it.
                                                    pongGame.orb = null;
                                                }
                                            }
                                            // A player hit ends this sub-step's checks for the
                                            // ball.
                                            if (!pongGame.tryHitBall(ball, playerPaddle, true)) {
                                                if (pongGame.mode == GameMode.WALL) {
                                                    float distance = pongGame.pickOther(ball.x, ball.y);
                                                    float velocity = pongGame.mirrored ? ball.vx : ball.vy;
                                                    // The ball is within 2 units of the wall inset and
                                                    // still moving toward it. The speed grows 4% per
                                                    // bounce, capped at 2.35 × ballSpeed; with ballSpeed
                                                    // 500 the cap is 1175. The ball is then placed just
                                                    // outside the wall, and both rally and score go up
                                                    // by one.
                                                    if (distance - size <= pongGame.paddleInset() + 2.0f && velocity < 0.0f) {
                                                        float speed = (float) Math.hypot(ball.vx, ball.vy);
                                                        float newSpeed = RangesKt.coerceAtMost(speed * 1.04f, pongGame.ballSpeed * 2.35f);
                                                        pongGame.setVelocity(ball, pongGame.mirrored ? ball.vy : ball.vx, newSpeed);
                                                        pongGame.setPosition(ball, pongGame.selectByMirror(ball.x, ball.y), pongGame.paddleInset() + size + 2.0f);
                                                        pongGame.rallyCount++;
                                                        pongGame.score++;
                                                        pongGame.recordEvent(HitEvent.Hit);
                                                    }
                                                } else if (pongGame.tryHitBall(ball, opponentPaddle, false)) {
                                                    // After an opponent hit, the miss checks are skipped
                                                    // for this sub-step.
                                                    continue;
                                                }
                                                float distance = pongGame.pickOther(ball.x, ball.y);
                                                // The ball has passed the player's end. A GHOST
                                                // charge saves it once and sends it back from just
                                                // inside the paddle line.
                                                if (distance > pongGame.mainLength() + size) {
                                                    if (pongGame.ghostCharges > 0) {
                                                        pongGame.ghostCharges--;
                                                        float speed = (float) Math.hypot(ball.vx, ball.vy);
                                                        // The rebound keeps the current speed but is never
                                                        // slower than ballSpeed. The negative speed sends
                                                        // the ball back toward the origin side.
                                                        float newSpeed = RangesKt.coerceAtLeast(speed, pongGame.ballSpeed);
                                                        pongGame.setVelocity(ball, pongGame.mirrored ? ball.vy : ball.vx, -newSpeed);
                                                        pongGame.setPosition(ball, pongGame.selectByMirror(ball.x, ball.y), pongGame.paddleLine() - playerPaddle.height);
                                                        popups.add(new FloatingText("GHOST", ball.x, pongGame.paddleLine(), 0.7f));
                                                        pongGame.recordEvent(HitEvent.Orb);
                                                    } else {
                                                        // Losing one ball of several just drops it. Only
                                                        // losing the last ball starts Dying, with a 0.62 s
                                                        // timer and shake 0.35.
                                                        balls.remove(ball);
                                                        if (balls.isEmpty()) {
                                                            pongGame.state = GameState.Dying;
                                                            pongGame.deathTimer = 0.62f;
                                                            pongGame.shake = 0.35f;
                                                            pongGame.recordEvent(HitEvent.Death);
                                                            pongGame.spawnSparks(ball.x, ball.y, 4294929259L, 22);
                                                        }
                                                    }
                                                } else if (pongGame.mode != GameMode.WALL && distance < (-size)) {
                                                    balls.remove(ball);
                                                    if (balls.isEmpty()) {
                                                        pongGame.score += 50;
                                                        popups.add(new FloatingText("ACE +50", pongGame.fieldWidth * 0.5f, pongGame.fieldHeight * 0.4f, 0.9f));
                                                        pongGame.recordEvent(HitEvent.Ace);
                                                        boolean mirrored = pongGame.mirrored;
                                                        // The sparks appear 24 units in from the origin
                                                        // edge, centred on the cross axis; which axis
                                                        // depends on mirrored.
                                                        pongGame.spawnSparks(mirrored ? 24.0f : pongGame.fieldWidth * 0.5f, mirrored ? pongGame.fieldHeight * 0.5f : 24.0f, 4294953047L, 20);
                                                        pongGame.addBallState(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // While magnetTimer runs, balls at or beyond 45% of mainLength get a
                            // sideways nudge toward the player paddle's x. It is scaled by 0.15 ×
                            // 1.8 × crossLength per second.
                            if (pongGame.magnetTimer > 0.0f) {
                                float pull = pongGame.crossLength() * 1.8f;
                                for (BallTrail ball : balls) {
                                    float ballPos = pongGame.selectByMirror(ball.x, ball.y);
                                    if (!(pongGame.pickOther(ball.x, ball.y) < pongGame.mainLength() * 0.45f)) {
                                        float diff = playerPaddle.x - ballPos;
                                        float velocity = pongGame.mirrored ? ball.vy : ball.vx;
                                        // The difference is clamped to ±1, so beyond one unit the
                                        // push depends only on direction. With cross 1000 at dt
                                        // 1/120, cross velocity changes by 2.25 per step.
                                        float bias = GameMath.clamp(diff, -1.0f, 1.0f) * pull * dt * 0.15f;
                                        if (pongGame.mirrored) {
                                            ball.vy = velocity + bias;
                                        } else {
                                            ball.vx = velocity + bias;
                                        }
                                    }
                                }
                            }
                        } else {
                            // The death countdown uses the fixed 1/120 s step, not dt, so the SLOW
                            // slowdown does not stretch it. 0.62 s takes 75 steps.
                            pongGame.deathTimer -= 0.008333334f;
                            for (BallTrail ball : balls) {
                                // During Dying, balls keep drifting at 28% of dt and still bounce
                                // off the sides.
                                float slow = dt * 0.28f;
                                ball.x += ball.vx * slow;
                                ball.y += ball.vy * slow;
                                pongGame.bounceOffSides(ball);
                            }
                            if (pongGame.deathTimer <= 0.0f) {
                                // From here on, the outer state check skips simulation for the
                                // remaining steps.
                                pongGame.state = GameState.GameOver;
                            }
                        }
                    }
                }
                // This is the only place the accumulator shrinks.
                accumulator.element -= 0.008333334f;
            }
        }
        // The queue is emptied every frame, even when paused or with sound off, so events never
        // pile up.
        while (!pongGame.recentEvents.isEmpty()) {
            HitEvent cue = pongGame.recentEvents.removeFirst();
            // The rate rises with the rally: 1.0 at rally 0, 1.12 at rally 10, and at most 1.4
            // from rally 34 on.
            float speedBoost = Math.min(0.4f, pongGame.rallyCount * 0.012f);
            float rate = speedBoost + 1.0f;
            SoundEffects sounds = this.cueSounds;
            if (!sounds.soundEnabled) {
                continue;
            }
            int soundId;
            // Smash and Glance share a sound and a vibration length.
            switch (cue) {
                case Hit:
                    soundId = sounds.hitSound;
                    break;
                case Smash:
                case Glance:
                    soundId = sounds.bounceSound;
                    break;
                case Orb:
                    soundId = sounds.scoreSound;
                    break;
                case Death:
                    soundId = sounds.pauseSound;
                    break;
                case Ace:
                    soundId = sounds.winSound;
                    break;
                case Ui:
                    soundId = sounds.startSound;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            float pitch = GameMath.clamp(rate, 0.6f, 1.6f);
            // Volume is 0.72 on both channels, and the clamped pitch is passed as the last
            // argument.
            sounds.soundPool.play(soundId, 0.72f, 0.72f, 1, 0, pitch);
            Vibrator vibrator = sounds.vibrator;
            // Without a vibrator, only the sound plays for this event.
            if (!vibrator.hasVibrator()) {
                continue;
            }
            long durationMs;
            switch (cue) {
                case Hit:
                    durationMs = 12L;
                    break;
                case Smash:
                case Glance:
                    durationMs = 22L;
                    break;
                case Orb:
                case Ace:
                    durationMs = 16L;
                    break;
                case Death:
                    durationMs = 40L;
                    break;
                case Ui:
                    durationMs = 8L;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        // The latch ensures onGameOver gets the final rally count and score on one frame only.
        if (pongGame.state == GameState.GameOver && this.gameOverCount.getIntValue() == 0) {
            this.gameOverCount.setIntValue(1);
            this.onGameOver.invoke(pongGame.rallyCount, pongGame.score);
        }
        // The value read here is what gets returned, and the stored counter moves one past it.
        int i = this.frameCounter.getIntValue();
        this.frameCounter.setIntValue(i + 1);
        return Integer.valueOf(i);
    }
}
