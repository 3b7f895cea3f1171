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
import java.util.List;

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
    public final Ref.LongRef timeState;
    public final PongGame world;
    public final Ref.FloatRef accumulator;
    public final SoundEffects cueSounds;
    public final Function2<Object, Object, Object> onGameOver;
    public final MutableIntState gameOverCount;
    public final MutableIntState scoreCounter;

    public FrameUpdate(Ref.LongRef timeState, PongGame world, Ref.FloatRef accumulator, SoundEffects cueSounds,
                       Function2<Object, Object, Object> onGameOver, MutableIntState gameOverCount, MutableIntState scoreCounter) {
        this.timeState = timeState;
        this.world = world;
        this.accumulator = accumulator;
        this.cueSounds = cueSounds;
        this.onGameOver = onGameOver;
        this.gameOverCount = gameOverCount;
        this.scoreCounter = scoreCounter;
    }

    @Override
    public final Object invoke(Object o) {
        long now = (Long) o;
        Ref.LongRef timeState = this.timeState;
        // On the first frame the stored timestamp is set to now, so the first delta is zero rather
        // than the whole time since zero.
        if (timeState.element == 0L) timeState.element = now;
        long ln = now - timeState.element;
        // Dividing by 1e9 treats the incoming timestamp as nanoseconds, so the frame delta is in
        // seconds.
        float rawDelta = RangesKt.coerceAtMost(ln / (float) 1000000000L, 0.05f);
        timeState.element = now;
        PongGame pongGame = this.world;
        if (pongGame.state != GameState.Paused) {
            Ref.FloatRef timeStepsUsed = this.accumulator;
            timeStepsUsed.element += rawDelta;
            // Fixed steps of 1/120 s. At most 10 steps run per frame, and any time left over stays
            // in the accumulator for the next frame.
            for (int stepsThisFrame = 0; timeStepsUsed.element >= 0.008333334f && stepsThisFrame < 10; stepsThisFrame++) {
                GameState gameState = pongGame.state;
                // Steps taken in GameOver, or with a field under 8 on either side, still use up
                // accumulated time, because the decrement at the end of the loop always runs.
                if (gameState != GameState.GameOver && gameState != GameState.Paused
                        && !(pongGame.fieldWidth < 8.0f) && !(pongGame.fieldHeight < 8.0f)) {
                    // A pending boost zeroes the baseSpeed countdown. FrameRender draws the idle
                    // pulse only while baseSpeed > 0 and pendingBoost is null.
                    if (pongGame.baseSpeed > 0.0f && pongGame.pendingBoost != null) {
                        pongGame.baseSpeed = 0.0f;
                    }
                    float f = pongGame.baseSpeed;
                    if (f > 0.0f) {
                        pongGame.baseSpeed = f - 0.008333334f;
                    }
                    float delta = pongGame.slowMotion;
                    // While slowMotion runs, only pongGame.update runs, with a full step. Timers,
                    // paddles, AI, hazards and ball movement are all frozen.
                    if (delta > 0.0f) {
                        pongGame.slowMotion = delta - 0.008333334f;
                        pongGame.update(0.008333334f);
                    } else {
                        // While comboTimer is active the simulated step shrinks to 0.65 × 1/120 ≈
                        // 0.00542 s, so everything below runs at 65% speed.
                        float dt = pongGame.comboTimer > 0.0f ? 0.0054166666f : 0.008333334f;
                        if (pongGame.serveTimer > 0.0f) {
                            pongGame.serveTimer -= dt;
                        }
                        if (pongGame.comboTimer > 0.0f) {
                            pongGame.comboTimer -= dt;
                        }
                        if (pongGame.pauseTimer > 0.0f) {
                            pongGame.pauseTimer -= dt;
                        }
                        if (pongGame.wallTimer > 0.0f) {
                            pongGame.wallTimer -= dt;
                        }
                        Paddle paddle = pongGame.playerPaddle;
                        paddle.squash = RangesKt.coerceAtLeast(paddle.squash - (dt * 8.0f), 0.0f);
                        Paddle paddle2 = pongGame.opponentPaddle;
                        paddle2.squash = RangesKt.coerceAtLeast(paddle2.squash - (dt * 8.0f), 0.0f);
                        // Decay rates are per second. After a death sets shake to 0.35, it falls
                        // at 18/s and is gone in about 0.019 s, which is 3 steps.
                        pongGame.shake = RangesKt.coerceAtLeast(pongGame.shake - (18.0f * dt), 0.0f);
                        boolean sudden = pongGame.mode == GameMode.SUDDEN;
                        float difficulty = GameMath.difficulty(pongGame.rallyCount, sudden);
                        // spareOffset grows only in low-difficulty, non-practice play. FrameRender
                        // uses it as the phase of a pulsing overlay and shows the overlay only
                        // while it is above zero.
                        if (difficulty <= 0.6f && pongGame.mode != GameMode.PRACTICE) {
                            pongGame.spareOffset += dt;
                        } else {
                            pongGame.spareOffset = 0.0f;
                        }
                        pongGame.updatePaddles();
                        Float target = pongGame.pendingBoost;
                        if (target != null) {
                            float t = target.floatValue();
                            Paddle paddle3 = paddle;
                            float t2 = paddle3.x;
                            // Exponential follow with a 0.018 s time constant. At dt = 1/120,
                            // alpha ≈ 0.37, so the paddle closes about 37% of the gap each step.
                            // At the combo dt it closes about 26%.
                            float alpha = 1.0f - ((float) Math.exp((-dt) / 0.018f));
                            float next = GameMath.clamp((t - t2) * alpha + t2, paddle3.width, pongGame.crossLength() - paddle3.width);
                            // paddle.velocity holds this step's velocity. The dt guard avoids dividing by
                            // a near-zero step.
                            paddle3.velocity = dt > 1.0E-5f ? (next - t2) / dt : 0.0f;
                            paddle3.x = next;
                        }
                        ArrayList<BallTrail> balls = pongGame.ballStates;
                        if (pongGame.mode == GameMode.WALL) {
                            Paddle paddle4 = paddle2;
                            paddle4.x = pongGame.crossLength() * 0.5f;
                            paddle4.velocity = 0.0f;
                        } else {
                            pongGame.aiTimer -= dt;
                            if (pongGame.aiTimer <= 0.0f) {
                                // The AI retargets only when aiTimer runs out, so it reacts at
                                // intervals. PRACTICE retargets every 0.01 s.
                                pongGame.aiTimer = pongGame.mode == GameMode.PRACTICE ? 0.01f : 0.16f - (GameMath.clamp(pongGame.rallyCount / 22.0f, 0.0f, 1.0f) * 0.12f);
                                // Track the ball that reaches the opponent's side first.
                                BallTrail target2 = null;
                                float bestAt = 0.0f;
                                for (BallTrail ball : balls) {
                                    float velocity = pongGame.mirrored ? ball.vx : ball.vy;
                                    float distance = pongGame.pickOther(ball.x, ball.y);
                                    // Time until the ball reaches the opponent's paddle line.
                                    // Balls moving away get 999 so that any approaching ball wins.
                                    // The 1e-4 keeps the divisor above zero.
                                    float at = velocity >= 0.0f ? 999.0f : (distance - pongGame.paddleInset()) / ((-velocity) + 1.0E-4f);
                                    // The strict comparison keeps the first ball on a tie.
                                    if (target2 == null || Float.compare(bestAt, at) > 0) {
                                        target2 = ball;
                                        bestAt = at;
                                    }
                                }
                                BallTrail ball2 = target2;
                                float aim;
                                if (ball2 != null) {
                                    boolean mirrored = pongGame.mirrored;
                                    float ballSide = mirrored ? ball2.vx : ball2.vy;
                                    float across = mirrored ? ball2.vy : ball2.vx;
                                    float distance2 = pongGame.pickOther(ball2.x, ball2.y);
                                    float axis = pongGame.selectByMirror(ball2.x, ball2.y);
                                    // Predicted across-axis position when the ball arrives, found
                                    // by linear extrapolation. A receding ball yields its current
                                    // position.
                                    float landing = across * (ballSide >= 0.0f ? 0.0f : (distance2 - pongGame.paddleInset()) / ((-ballSide) + 1.0E-4f)) + axis;
                                    float cross = pongGame.crossLength();
                                    float span = cross * 2.0f;
                                    // Fold the predicted position back into the field to account for side-wall bounces.
                                    if (span > 1.0f) {
                                        // Worked fold with cross = 10 (span 20): 27 → 7. -3 → 17 →
                                        // 3. Values between 10 and 20 mirror back as 20 − value.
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
                                        float spread = (0.13f - (GameMath.clamp(pongGame.rallyCount / 22.0f, 0.0f, 1.0f) * 0.11f)) * pongGame.crossLength();
                                        jitter = (Random.Default.nextFloat() * 2.0f - 1.0f) * spread;
                                    }
                                    aim = landing + jitter;
                                } else {
                                    aim = pongGame.crossLength() * 0.5f;
                                }
                                pongGame.rightCenter = aim;
                            }
                            Paddle paddle5 = paddle2;
                            float t3 = paddle5.x;
                            // Speed is in field units per second. PRACTICE moves at 6 ×
                            // crossLength/s. maxMove below limits each step to speed × dt, so even
                            // a far target is approached gradually.
                            float speed = pongGame.mode == GameMode.PRACTICE ? pongGame.crossLength() * 6.0f : pongGame.crossLength() * (0.55f + (GameMath.clamp(pongGame.rallyCount / 20.0f, 0.0f, 1.0f) * 0.85f));
                            float desired = pongGame.rightCenter - t3;
                            float maxMove = speed * dt;
                            float step = GameMath.clamp(desired, -maxMove, maxMove);
                            float next2 = GameMath.clamp(t3 + step, paddle5.width, pongGame.crossLength() - paddle5.width);
                            paddle5.x = next2;
                            paddle5.velocity = dt > 1.0E-5f ? (next2 - t3) / dt : 0.0f;
                        }
                        GameMode mode = pongGame.mode;
                        // The hazard exists only outside SUDDEN and PRACTICE. In those modes it is
                        // cleared every step.
                        if (mode != GameMode.SUDDEN && mode != GameMode.PRACTICE) {
                            ShakeState hazard = pongGame.lastWinner;
                            if (hazard != null) {
                                hazard.offsetX += hazard.strength * dt;
                                hazard.offsetY += hazard.decay * dt;
                                float distance3 = pongGame.pickOther(hazard.offsetX, hazard.offsetY);
                                // The hazard drifts until it passes 92% of mainLength or moves
                                // behind the origin, and is then dropped.
                                if (distance3 > pongGame.mainLength() * 0.92f || distance3 < 0.0f) {
                                    pongGame.lastWinner = null;
                                }
                            } else if (pongGame.rallyCount >= 4) {
                                pongGame.speedCap -= dt;
                                if (pongGame.speedCap <= 0.0f) {
                                    Random rng = Random.Default;
                                    pongGame.speedCap = 6.5f + (rng.nextFloat() * 4.0f);
                                    EnumEntries<Tint> entries = Tint.ENTRIES;
                                    int count = entries.size();
                                    Tint kind = entries.get(Random.Default.nextInt(count));
                                    float side = pongGame.crossLength();
                                    Pair<Float, Float> spawn = pongGame.toPoint((0.28f + (rng.nextFloat() * 0.44f)) * side, pongGame.mainLength() * 0.38f);
                                    float spawnX = spawn.getFirst();
                                    float spawnY = spawn.getSecond();
                                    Pair<Float, Float> drift = pongGame.toVector(0.0f, Math.min(pongGame.fieldWidth, pongGame.fieldHeight) * 0.08f);
                                    float driftX = drift.getFirst();
                                    float driftY = drift.getSecond();
                                    // Radius is 2.8% of the smaller field side. It is stored in
                                    // the timer field and read back as the radius in the collision
                                    // test below.
                                    float radius = Math.min(pongGame.fieldWidth, pongGame.fieldHeight) * 0.028f;
                                    ShakeState spawned = new ShakeState();
                                    spawned.offsetX = spawnX;
                                    spawned.offsetY = spawnY;
                                    spawned.strength = driftX;
                                    spawned.decay = driftY;
                                    spawned.source = kind;
                                    spawned.timer = radius;
                                    pongGame.lastWinner = spawned;
                                }
                            }
                        } else {
                            pongGame.lastWinner = null;
                        }
                        pongGame.update(dt);
                        if (pongGame.state != GameState.Dying) {
                            // Balls can be added or removed while this loop runs. The contains
                            // checks skip balls already removed earlier in the same step.
                            for (BallTrail ball3 : CollectionsKt.toList(balls)) {
                                if (pongGame.state != GameState.Playing) {
                                    break;
                                }
                                if (balls.contains(ball3)) {
                                    float distanceOfBall = (float) Math.hypot(ball3.vx, ball3.vy) * dt;
                                    float size = ball3.radius;
                                    // Split fast moves into sub-steps so the ball cannot tunnel through a paddle.
                                    int subSteps = GameMath.clamp(((int) (distanceOfBall / (size * 0.55f))) + 1, 1, 8);
                                    float subStep = dt / subSteps;
                                    for (int subIndex = 0; subIndex < subSteps; subIndex++) {
                                        if (pongGame.state == GameState.Playing && balls.contains(ball3)) {
                                            ball3.x += ball3.vx * subStep;
                                            ball3.y += ball3.vy * subStep;
                                            pongGame.bounceOffSides(ball3);
                                            ShakeState hazard2 = pongGame.lastWinner;
                                            ArrayList<FloatingText> popups = pongGame.popups;
                                            if (hazard2 != null) {
                                                float hx = ball3.x - hazard2.offsetX;
                                                float hy = ball3.y - hazard2.offsetY;
                                                float radius2 = hazard2.timer + size;
                                                // Circle overlap is tested on squared distances, so
                                                // no square root is needed.
                                                if (hy * hy + hx * hx <= radius2 * radius2) {
                                                    Tint kind = hazard2.source;
                                                    // The cases follow the declaration order of Tint.
                                                    // Reordering its constants changes which effect each
                                                    // hazard gives.
                                                    switch (kind.ordinal()) {
                                                        case 0:
                                                            pongGame.serveTimer = 8.0f;
                                                            break;
                                                        case 1:
                                                            pongGame.comboTimer = 4.0f;
                                                            break;
                                                        case 2:
                                                            pongGame.pauseTimer = 6.0f;
                                                            break;
                                                        case 3:
                                                            pongGame.boostCharges = 3;
                                                            break;
                                                        case 4: {
                                                            // The extra ball reverses and scales the horizontal
                                                            // velocity and keeps the vertical one. It is added
                                                            // only while fewer than 3 balls exist.
                                                            BallTrail target3 = new BallTrail(ball3.x, ball3.y, -ball3.vx * 0.85f, ball3.vy, ball3.radius);
                                                            if (balls.size() < 3) {
                                                                balls.add(target3);
                                                            }
                                                            break;
                                                        }
                                                        case 5:
                                                            pongGame.bounceCount = 1;
                                                            break;
                                                        case 6:
                                                            pongGame.wallTimer = 6.0f;
                                                            break;
                                                        default:
                                                            throw new NoWhenBranchMatchedException();
                                                    }
                                                    pongGame.spawnSparks(hazard2.offsetX, hazard2.offsetY, PongGame.paletteColor(kind), 14);
                                                    popups.add(new FloatingText(kind.name(), hazard2.offsetX, hazard2.offsetY, 0.8f));
                                                    pongGame.recordEvent(HitEvent.Orb);
                                                    pongGame.lastWinner = null;
                                                }
                                            }
                                            if (!pongGame.tryHitBall(ball3, paddle, true)) {
                                                if (pongGame.mode == GameMode.WALL) {
                                                    float distance4 = pongGame.pickOther(ball3.x, ball3.y);
                                                    float velocity2 = pongGame.mirrored ? ball3.vx : ball3.vy;
                                                    // In WALL mode the far wall returns any ball that
                                                    // comes within 2 units of the inset while still
                                                    // moving toward it.
                                                    if (distance4 - size <= pongGame.paddleInset() + 2.0f && velocity2 < 0.0f) {
                                                        float speed2 = (float) Math.hypot(ball3.vx, ball3.vy);
                                                        // Each wall return raises speed by 4%, for example
                                                        // from 100 to 104.
                                                        float newSpeed = RangesKt.coerceAtMost(speed2 * 1.04f, pongGame.ballSize * 2.35f);
                                                        pongGame.setVelocity(ball3, pongGame.mirrored ? ball3.vy : ball3.vx, newSpeed);
                                                        // The ball is placed just past the wall so the next
                                                        // sub-step does not return it again.
                                                        pongGame.setPosition(ball3, pongGame.selectByMirror(ball3.x, ball3.y), pongGame.paddleInset() + size + 2.0f);
                                                        pongGame.rallyCount++;
                                                        pongGame.score++;
                                                        pongGame.recordEvent(HitEvent.Hit);
                                                    }
                                                } else if (pongGame.tryHitBall(ball3, paddle2, false)) {
                                                    // After an opponent hit, the out-of-bounds checks
                                                    // are skipped for this sub-step.
                                                    continue;
                                                }
                                                float distance5 = pongGame.pickOther(ball3.x, ball3.y);
                                                // The ball has passed the player's end. A bounce
                                                // charge saves it once and sends it back from just
                                                // inside the paddle line.
                                                if (distance5 > pongGame.mainLength() + size) {
                                                    int charges = pongGame.bounceCount;
                                                    if (charges > 0) {
                                                        charges--;
                                                        pongGame.bounceCount = charges;
                                                        float speed3 = (float) Math.hypot(ball3.vx, ball3.vy);
                                                        float newSpeed2 = RangesKt.coerceAtLeast(speed3, pongGame.ballSize);
                                                        pongGame.setVelocity(ball3, pongGame.mirrored ? ball3.vy : ball3.vx, -newSpeed2);
                                                        pongGame.setPosition(ball3, pongGame.selectByMirror(ball3.x, ball3.y), pongGame.paddleLine() - paddle.height);
                                                        popups.add(new FloatingText("GHOST", ball3.x, pongGame.paddleLine(), 0.7f));
                                                        pongGame.recordEvent(HitEvent.Orb);
                                                    } else {
                                                        // Losing the last ball starts Dying with a 0.62 s
                                                        // timer instead of ending the game at once.
                                                        balls.remove(ball3);
                                                        if (balls.isEmpty()) {
                                                            pongGame.state = GameState.Dying;
                                                            pongGame.deathTimer = 0.62f;
                                                            pongGame.shake = 0.35f;
                                                            pongGame.recordEvent(HitEvent.Death);
                                                            pongGame.spawnSparks(ball3.x, ball3.y, 4294929259L, 22);
                                                        }
                                                    }
                                                } else if (pongGame.mode != GameMode.WALL && distance5 < (-size)) {
                                                    balls.remove(ball3);
                                                    if (balls.isEmpty()) {
                                                        pongGame.score += 50;
                                                        popups.add(new FloatingText("ACE +50", pongGame.fieldWidth * 0.5f, pongGame.fieldHeight * 0.4f, 0.9f));
                                                        pongGame.recordEvent(HitEvent.Ace);
                                                        boolean mirrored = pongGame.mirrored;
                                                        pongGame.spawnSparks(mirrored ? 24.0f : pongGame.fieldWidth * 0.5f, mirrored ? pongGame.fieldHeight * 0.5f : 24.0f, 4294953047L, 20);
                                                        pongGame.addBallState(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // While pauseTimer runs, balls at or beyond 45% of mainLength get a
                            // sideways nudge toward the player paddle's x. It is scaled by 0.15 ×
                            // 1.8 × crossLength per second.
                            if (pongGame.pauseTimer > 0.0f) {
                                float pull = pongGame.crossLength() * 1.8f;
                                for (BallTrail ball4 : balls) {
                                    float ballPos = pongGame.selectByMirror(ball4.x, ball4.y);
                                    if (!(pongGame.pickOther(ball4.x, ball4.y) < pongGame.mainLength() * 0.45f)) {
                                        float diff = paddle.x - ballPos;
                                        float velocity3 = pongGame.mirrored ? ball4.vy : ball4.vx;
                                        float bias = GameMath.clamp(diff, -1.0f, 1.0f) * pull * dt * 0.15f;
                                        if (pongGame.mirrored) {
                                            ball4.vy = velocity3 + bias;
                                        } else {
                                            ball4.vx = velocity3 + bias;
                                        }
                                    }
                                }
                            }
                        } else {
                            // The death countdown uses the fixed 1/120 s step, not dt, so combo
                            // slowdown does not stretch it. 0.62 s takes 75 steps.
                            pongGame.deathTimer -= 0.008333334f;
                            for (BallTrail it3 : balls) {
                                // During Dying the balls keep drifting at 28% of their speed.
                                float slow = dt * 0.28f;
                                it3.x += it3.vx * slow;
                                it3.y += it3.vy * slow;
                                pongGame.bounceOffSides(it3);
                            }
                            if (pongGame.deathTimer <= 0.0f) {
                                pongGame.state = GameState.GameOver;
                            }
                        }
                    }
                }
                timeStepsUsed.element -= 0.008333334f;
            }
        }
        // Events are drained every frame, even while paused or muted, so they never pile up for
        // later playback.
        while (!pongGame.recentEvents.isEmpty()) {
            HitEvent cue = pongGame.recentEvents.removeFirst();
            // Pitch rises with the rally: 1 + min(0.4, 0.012 × rallyCount). For example, rally 10
            // gives 1.12, and rally 34 or more gives 1.4.
            float speedBoost = Math.min(0.4f, pongGame.rallyCount * 0.012f);
            float rate = speedBoost + 1.0f;
            SoundEffects sounds = this.cueSounds;
            if (!sounds.soundEnabled) {
                continue;
            }
            int soundId;
            // Both switches follow the declaration order of HitEvent. Cases 1 and 2 share a sound
            // and a vibration length.
            switch (cue.ordinal()) {
                case 0:
                    soundId = sounds.hitSound;
                    break;
                case 1:
                case 2:
                    soundId = sounds.bounceSound;
                    break;
                case 3:
                    soundId = sounds.scoreSound;
                    break;
                case 4:
                    soundId = sounds.pauseSound;
                    break;
                case 5:
                    soundId = sounds.winSound;
                    break;
                case 6:
                    soundId = sounds.startSound;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            float pitch = GameMath.clamp(rate, 0.6f, 1.6f);
            // SoundPool.play arguments: left and right volume 0.72, priority 1, no loop, then the
            // playback rate.
            sounds.soundPool.play(soundId, 0.72f, 0.72f, 1, 0, pitch);
            Vibrator vibrator = sounds.vibrator;
            if (!vibrator.hasVibrator()) {
                continue;
            }
            long durationMs;
            switch (cue.ordinal()) {
                case 0:
                    durationMs = 12L;
                    break;
                case 1:
                case 2:
                    durationMs = 22L;
                    break;
                case 3:
                case 5:
                    durationMs = 16L;
                    break;
                case 4:
                    durationMs = 40L;
                    break;
                case 6:
                    durationMs = 8L;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE.
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, -1));
        }
        // onGameOver runs only while gameOverCount reads 0, and gameOverCount is set to 1 before
        // the call.
        if (pongGame.state == GameState.GameOver && this.gameOverCount.getIntValue() == 0) {
            this.gameOverCount.setIntValue(1);
            Integer rallies = pongGame.rallyCount;
            Integer score = pongGame.score;
            this.onGameOver.invoke(rallies, score);
        }
        int i = this.scoreCounter.getIntValue();
        this.scoreCounter.setIntValue(i + 1);
        return Integer.valueOf(i);
    }
}
