package app.effects;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * Holds the whole pong state. Positions stay in screen x/y, but game logic works in a cross axis
 * along the paddles and a main axis from paddle to paddle, and these swap when mirrored.
 */
public final class PongGame {

    public GameMode mode = GameMode.RALLY;

    // --- Field geometry
    public float fieldWidth;
    public float fieldHeight;
    public float opponentTarget;
    public float warningTime;
    public float fieldHeight2;
    public Float touchTarget;

    // --- Paddles (width = half extent along the cross axis, height = thickness along the main axis)
    public final Paddle playerPaddle = new Paddle();
    public final Paddle opponentPaddle = new Paddle();

    // --- Ball states
    public final ArrayList<BallTrail> ballStates = new ArrayList<>();
    /** When set, the main (paddle-to-paddle) axis runs along the width and coordinates are swapped. */
    public boolean mirrored;

    public float idleTimer = 3.2F;
    public float orbTimer = 3.5F;

    // --- Game state
    public GameState state = GameState.Playing;
    public int score;
    public int rallyCount;
    public int smashCount;
    public int glanceCount;
    public float ballSpeed;
    // --- Power-up charges and the drifting orb
    public int ghostCharges;
    public int fireCharges;
    public ShakeState orb;

    // --- Timers
    public float wideTimer;
    public float slowTimer;
    public float magnetTimer;
    public float pinchTimer;
    public float aiTimer;
    public float deathTimer;
    public float elapsedTime;
    // --- FX state
    public float shake;
    public float slowMotion;
    public float glanceFlash;

    // --- Particles / popups ---
    public final ArrayList<Spark> sparks = new ArrayList<>();
    public final ArrayList<FloatingText> popups = new ArrayList<>();

    // --- Recent hit events (at most 8) ---
    public final ArrayDeque<HitEvent> recentEvents = new ArrayDeque<>(8);

    /**
     * A new Tint constant needs its own case here, or this throws.
     */
    public static long paletteColor(Tint palette) {
        long color;
        switch (palette) {
            case WIDE:
                color = 4286382075L;
                break;
            case SLOW:
                color = 4290807036L;
                break;
            case MAG:
                color = 4280646385L;
                break;
            case FIRE:
                color = 4294937149L;
                break;
            case MULTI:
                color = 4294953047L;
                break;
            case GHOST:
                color = 4294244351L;
                break;
            case PINCH:
                color = 4294925676L;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return color;
    }

    // --- Geometry
    /** Length of the field across the paddle lanes. */
    public final float crossLength() {
        return mirrored ? fieldHeight : fieldWidth;
    }

    /** Length of the field from paddle to paddle. */
    public final float mainLength() {
        return mirrored ? fieldWidth : fieldHeight;
    }

    /** Paddle lane offset from the field edge along the main axis. */
    public final float paddleInset() {
        // 7% of the shorter side, e.g. a 400x800 field gives 28.
        return Math.min(fieldWidth, fieldHeight) * 0.07F;
    }

    /** Main-axis coordinate of the player's paddle lane. */
    public final float paddleLine() {
        // With the 400x800 example, 800 - 28 = 772. The player's lane sits at the far end of the
        // main axis and the opponent's at the inset.
        return mainLength() - paddleInset();
    }

    // --- Helpers to reduce duplication: pick or swap components depending on orientation
    public final float selectByMirror(float primary, float secondary) {
        return mirrored ? secondary : primary;
    }

    /**
     * Given screen (x, y), returns the main-axis component.
     */
    public final float pickOther(float primary, float secondary) {
        return !mirrored ? secondary : primary;
    }

    /**
     * Turns (cross, main) into screen order. The body matches toPoint.
     */
    public final Pair<Float, Float> toVector(float primary, float secondary) {
        return mirrored ? new Pair<>(secondary, primary) : new Pair<>(primary, secondary);
    }

    public final Pair<Float, Float> toPoint(float primary, float secondary) {
        return mirrored ? new Pair<>(secondary, primary) : new Pair<>(primary, secondary);
    }

    // Keeps the ball inside the side walls, reflecting its cross-axis velocity
    public final void bounceOffSides(BallTrail ball) {
        float cross = selectByMirror(ball.x, ball.y);
        float crossVelocity = mirrored ? ball.vy : ball.vx;
        float radius = ball.radius;
        if (cross < radius) {
            if (mirrored) {
                ball.y = radius;
                ball.vy = Math.abs(crossVelocity);
            } else {
                ball.x = radius;
                ball.vx = Math.abs(crossVelocity);
            }
        } else if (cross > crossLength() - radius) {
            if (mirrored) {
                ball.y = crossLength() - radius;
                ball.vy = -Math.abs(crossVelocity);
            } else {
                ball.x = crossLength() - radius;
                ball.vx = -Math.abs(crossVelocity);
            }
        }
    }

    // Paddle sizes depend on the mode and the active timers
    public final void updatePaddles() {
        // Practice mode keeps a factor of 1.0, so rally length never changes paddle size there.
        float difficulty = mode == GameMode.PRACTICE ? 1.0F : GameMath.difficulty(rallyCount, mode == GameMode.SUDDEN);
        float cross = crossLength();
        // Default opponent fraction of the cross length, overridden by the branches below.
        float scale = 0.18F;

        // The widths are half extents. On a 400-wide cross axis at factor 1 this is 72, so the
        // paddle spans 144.
        float playerWidth = cross * 0.18F * difficulty;
        playerPaddle.width = RangesKt.coerceAtLeast(wideTimer > 0.0F ? playerWidth * 1.5F : playerWidth, crossLength() * 0.045F);

        float opponentBase;
        // With cross 400 the opponent gets 208 in WALL mode, 400*0.18*0.6 = 43.2 while pinchTimer
        // runs, and 72 otherwise.
        if (mode == GameMode.WALL) {
            opponentBase = crossLength();
            scale = 0.52F;
        } else if (pinchTimer > 0.0F) {
            opponentBase = crossLength() * 0.18F;
            scale = 0.6F;
        } else {
            opponentBase = crossLength();
        }
        opponentPaddle.width = opponentBase * scale;

        // The bounds are where the paddle's full extent just meets each side wall.
        playerPaddle.x = GameMath.clamp(playerPaddle.x, playerPaddle.width, crossLength() - playerPaddle.width);
        opponentPaddle.x = GameMath.clamp(opponentPaddle.x, opponentPaddle.width, crossLength() - opponentPaddle.width);
    }

    /**
     * Field size and mirrored must be set first, because paddle centers, ballSpeed and paddle
     * widths all derive from them. addBallState runs last since it reads the sized paddles and
     * ballSpeed.
     */
    public final void reset() {
        state = GameState.Playing;
        score = 0;
        rallyCount = 0;
        smashCount = 0;
        glanceCount = 0;
        ghostCharges = 0;
        fireCharges = 0;
        wideTimer = 0.0F;
        slowTimer = 0.0F;
        magnetTimer = 0.0F;
        pinchTimer = 0.0F;
        orbTimer = 3.5F;
        orb = null;
        shake = 0.0F;
        slowMotion = 0.0F;
        glanceFlash = 0.0F;
        sparks.clear();
        popups.clear();
        ballStates.clear();

        // Center both paddles on their lanes
        playerPaddle.x = crossLength() * 0.5F;
        float opponentStart = crossLength() * 0.5F;
        opponentPaddle.x = opponentStart;

        opponentTarget = opponentStart;

        // ballSpeed is the speed unit for serves and hits, e.g. 0.62*400 = 248.
        ballSpeed = Math.min(fieldWidth, fieldHeight) * 0.62F;
        updatePaddles();
        addBallState(true);
    }

    /**
     * Clears first, so there is always a single ball. It serves from the given paddle's face, and
     * the player's serve moves toward lower main coordinates.
     */
    public final void addBallState(boolean player) {
        ballStates.clear();

        // E.g. 400 * 0.018 = 7.2.
        float ballRadius = Math.min(fieldWidth, fieldHeight) * 0.018F;
        float serveCross = player ? playerPaddle.x : opponentPaddle.x;
        float serveMain = player ? paddleLine() - playerPaddle.height : opponentPaddle.height + paddleInset();

        // The serve factor grows by 0.012 per rally, e.g. 1.12 after 10 rallies. It is bounded by
        // 2.35, the same factor tryHitBall uses for its cap.
        float serveSpeed = RangesKt.coerceAtMost(rallyCount * 0.012F + 1.0F, 2.35F) * ballSpeed;
        float angleSpread = (Random.Default.nextFloat() - 0.5F) * serveSpeed * 0.35F;
        float mainVelocity = player ? -serveSpeed : serveSpeed;

        Pair<Float, Float> position = toPoint(serveCross, serveMain);
        float positionX = position.getFirst();
        float positionY = position.getSecond();
        Pair<Float, Float> velocity = toVector(angleSpread, mainVelocity);
        float velocityX = velocity.getFirst();
        float velocityY = velocity.getSecond();

        ballStates.add(new BallTrail(positionX, positionY, velocityX, velocityY, ballRadius));
    }

    public final void setPosition(BallTrail ball, float primary, float secondary) {
        if (mirrored) {
            ball.x = secondary;
            ball.y = primary;
        } else {
            ball.x = primary;
            ball.y = secondary;
        }
    }

    public final void setVelocity(BallTrail ball, float primary, float secondary) {
        if (mirrored) {
            ball.vx = secondary;
            ball.vy = primary;
        } else {
            ball.vx = primary;
            ball.vy = secondary;
        }
    }

    // Simulation step
    public final void update(float dt) {
        // Particle decay
        Iterator<Spark> iter = sparks.iterator();
        while (iter.hasNext()) {
            Spark p = iter.next();
            p.size -= dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            // Gravity pulls sparks only when not mirrored.
            p.vy += (mirrored ? 0.0F : 240.0F) * dt;
            if (p.size <= 0.0F) {
                iter.remove();
            }
        }
        Iterator<FloatingText> popIter = popups.iterator();
        while (popIter.hasNext()) {
            FloatingText p = popIter.next();
            p.lifetime -= dt;
            p.y -= 36.0F * dt;
            if (p.lifetime <= 0.0F) {
                popIter.remove();
            }
        }
        // Ball trails (last 10 positions)
        for (BallTrail ball : ballStates) {
            ball.trail.addLast(new Pair<>(ball.x, ball.y));
            // Keeps the 10 newest positions and drops the oldest first.
            while (ball.trail.size() > 10) {
                ball.trail.removeFirst();
            }
        }
    }

    /**
     * isPlayer selects the player's lane, otherwise the opponent's. With no contact it returns
     * false and leaves the ball untouched.
     */
    public final boolean tryHitBall(BallTrail ball, Paddle paddle, boolean isPlayer) {
        // Each paddle has a fixed lane on the main axis; it extends along the cross axis.
        float axisLine = isPlayer ? paddleLine() : paddleInset();
        // Full squash thins the paddle to 65% of its height.
        float thickness = paddle.height * (1.0F - paddle.squash * 0.35F);
        float paddleLeft = paddle.x - paddle.width;
        float paddleRight = paddle.x + paddle.width;
        float halfThickness = thickness / 2.0F;
        float paddleNear = axisLine - halfThickness;
        float paddleFar = halfThickness + axisLine;

        float[] rect;
        if (mirrored) {
            rect = new float[]{paddleNear, paddleLeft, paddleFar, paddleRight};
        } else {
            rect = new float[]{paddleLeft, paddleNear, paddleRight, paddleFar};
        }

        // Closest point on paddle to ball
        float px = GameMath.clamp(ball.x, rect[0], rect[2]);
        float py = GameMath.clamp(ball.y, rect[1], rect[3]);
        float dx = ball.x - px;
        float dy = ball.y - py;
        float radius = ball.radius;
        // Compares squared distances, so no square root is needed.
        if (dy * dy + dx * dx > radius * radius) {
            return false;
        }

        // Hit-angle math
        float hitPos = GameMath.clamp((selectByMirror(ball.x, ball.y) - paddle.x) / paddle.width, -1.4F, 1.4F);
        // Every hit adds 4%. Only a player hit can spend a FIRE charge, for another 18%.
        float speed = (float) Math.hypot(ball.vx, ball.vy) * 1.04F;
        float cap = ballSpeed * 2.35F;
        if (fireCharges > 0 && isPlayer) {
            speed *= 1.18F;
            fireCharges--;
        }
        float capped = RangesKt.coerceAtMost(speed, cap * 1.15F);

        // Deflect angle; paddle motion adds english on the cross axis.
        float english = paddle.velocity * 0.35F;
        float mainDir = isPlayer ? -1.0F : 1.0F;
        // 1.2217306 rad is 70°, the steepest angle an end hit leaves at from the main axis.
        float deflect = GameMath.clamp(hitPos, -1.0F, 1.0F) * 1.2217306F;
        float finalSpeed = RangesKt.coerceAtLeast(capped, 1.0F);
        // English is added after the angle, so the resulting speed can exceed finalSpeed.
        float cross = (float) Math.sin(deflect) * finalSpeed + english;
        float mainAxis = mainDir * (float) Math.cos(deflect) * finalSpeed;

        setVelocity(ball, cross, mainAxis);

        // Anti-sink: move the ball clear of the paddle face along the main axis.
        float offset = !isPlayer ? 1.0F : -1.0F;
        float newMain = (paddle.height / 2.0F + radius + 1.0F) * offset + axisLine;
        setPosition(ball, selectByMirror(ball.x, ball.y), newMain);

        // Side-effects + squash
        paddle.squash = 1.0F;
        // Only player hits score and count rallies. Glance is tested before smash: |hitPos| ≥ 0.85
        // scores 1+25, ≤ 0.1 scores 1+15, and anything else scores 1.
        if (isPlayer) {
            rallyCount += 1;
            score += 1;
            if (Math.abs(hitPos) >= 0.85F) {
                glanceCount += 1;
                score += 25;
                popups.add(new FloatingText("GLANCE +25", ball.x, ball.y, 0.7F));
                recordEvent(HitEvent.Glance);
                glanceFlash = 0.12F;
                spawnSparks(ball.x, ball.y, 4286382075L, 16);
            } else if (Math.abs(hitPos) <= 0.1F) {
                smashCount += 1;
                score += 15;
                popups.add(new FloatingText("SMASH +15", ball.x, ball.y, 0.7F));
                recordEvent(HitEvent.Smash);
                glanceFlash = 0.18F;
                spawnSparks(ball.x, ball.y, 4294953047L, 18);
            } else {
                recordEvent(HitEvent.Hit);
                spawnSparks(ball.x, ball.y, 4293455615L, 8);
            }
            shake = 0.018F;
        } else {
            recordEvent(HitEvent.Hit);
            opponentPaddle.squash = 1.0F;
        }
        return true;
    }

    /**
     * Each spark stores the long unchanged. The glance and smash calls pass the constants
     * paletteColor returns for WIDE and MULTI.
     */
    public final void spawnSparks(float x, float y, long color, int count) {
        for (int i = 0; i < count; i++) {
            Random random = Random.Default;
            // 6.2831855 is 2π, so sparks can fly in any direction.
            float angle = random.nextFloat() * 6.2831855F;
            float speed = random.nextFloat() * 280.0F + 80.0F;
            float vx = (float) Math.cos(angle) * speed;
            float vy = (float) Math.sin(angle) * speed;
            // update shrinks size by dt, so it doubles as remaining lifetime in seconds.
            float size = random.nextFloat() * 0.35F + 0.25F;
            Spark spark = new Spark();
            spark.x = x;
            spark.y = y;
            spark.vx = vx;
            spark.vy = vy;
            spark.size = size;
            spark.color = color;
            sparks.add(spark);
        }
    }

    /**
     * Once 8 events are queued, new ones are dropped, not rotated in.
     */
    public final void recordEvent(HitEvent event) {
        if (recentEvents.size() < 8) {
            recentEvents.addLast(event);
        }
    }
}
