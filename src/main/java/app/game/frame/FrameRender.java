/*
 * Draws one frame of the game from the shared PongGame state that FrameUpdate advances. A shake
 * offset is picked at random, scaled by world.shake, and applied before any drawing. Layers are
 * then painted back to front: background fill, radial gradient, centre line, both paddles, orb,
 * ball trails, sparks, idle pulse, HUD and warning overlay, so later layers cover earlier ones.
 * The finally block always removes the offset again, whether drawing finishes or throws.
 */
package app.game.frame;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

import app.effects.BallTrail;
import app.effects.GameMath;
import app.effects.GameRenderer;
import app.effects.PongGame;
import app.effects.ShakeState;
import app.effects.Spark;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import p0.D_2;

import R.C_2;
import R.q_2;

/** Per-frame draw of the game world, offset by the current screen shake. */
public final class FrameRender implements Function1<Object, Object> {
    /**
     * Shared with FrameUpdate, which mutates it between draws. This class only reads it.
     */
    public final PongGame world;
    public final D_2 textMeasurer;
    public final MutableIntState frameCounter;

    public FrameRender(PongGame world, D_2 textMeasurer, MutableIntState frameCounter) {
        this.world = world;
        this.textMeasurer = textMeasurer;
        this.frameCounter = frameCounter;
    }

    @Override
    public final Object invoke(Object o) {
        T.d_2 drawScope = (T.d_2) o;
        // The value is discarded. The line only reads the counter that FrameUpdate increments once
        // per frame.
        frameCounter.getIntValue();
        PongGame world = this.world;
        D_2 measurer = this.textMeasurer;
        // Each axis gets an independent value in [-9, 9) × shake, because Math.random is in [0,
        // 1). For example, at the death shake of 0.35 the frame moves by up to about ±3.15 on each
        // axis. It is exactly 0 once shake has decayed to 0.
        float shakeX = world.shake > 0.0f ? (((float) Math.random()) - 0.5f) * 18.0f * world.shake : 0.0f;
        float shakeY = world.shake > 0.0f ? (((float) Math.random()) - 0.5f) * 18.0f * world.shake : 0.0f;
        ((B.a_2) drawScope.L().a).C(shakeX, shakeY);
        // The negated offset in the finally block undoes this shift even if a draw call throws, so
        // it never carries into whatever draws next.
        try {
            q_2[] gradientColors = new q_2[2];
            long colorBackground = GameRenderer.colorBackground;
            T.d_2.Q(drawScope, colorBackground, 0L, 126);
            gradientColors[0] = new q_2(GameRenderer.colorFieldCenter);
            gradientColors[1] = new q_2(colorBackground);
            List list = CollectionsKt.listOf(gradientColors);
            // The gradient is centred on the field. Its radius is 0.7 of the larger side, so a
            // 1080 × 2000 field gets a radius of 1400.
            long pack = OffsetKt.Offset(world.fieldWidth * 0.5f, world.fieldHeight * 0.5f);
            float gradientRadius = Math.max(world.fieldWidth, world.fieldHeight) * 0.7f;
            T.d_2.R(drawScope, new C_2(list, pack, gradientRadius, 0), 0.0f, 126);
            GameRenderer.drawCenterLine(drawScope, world);
            // The opponent is drawn before the player, and only the player call passes true.
            GameRenderer.drawPaddle(drawScope, world, world.opponentPaddle, GameRenderer.colorOpponent, false);
            GameRenderer.drawPaddle(drawScope, world, world.playerPaddle, GameRenderer.colorPlayer, true);
            ShakeState orb = world.orb;
            if (orb != null) {
                GameRenderer.drawOrb(drawScope, world, orb);
            }
            for (BallTrail ball : world.ballStates) {
                GameRenderer.drawBallTrail(drawScope, ball);
            }
            for (Spark spark : world.sparks) {
                // A spark of size 0.25 is drawn at factor 0.5. Any spark of size 0.5 or more gets
                // the full factor of 1.
                float alphaFactor = GameMath.clamp(spark.size / 0.5f, 0.0f, 1.0f);
                T.d_2.t(drawScope, q_2.a(ColorKt.Color(spark.color), alphaFactor), 3.2f, OffsetKt.Offset(spark.x, spark.y), 120);
            }
            if (world.idleTimer > 0.0f && world.touchTarget == null) {
                GameRenderer.drawIdlePulse(drawScope, world);
            }
            GameRenderer.drawHud(drawScope, world, measurer);
            if (world.warningTime > 0.0f) {
                // The pulse swings between 0 and 0.18 with a period of 2π/8 ≈ 0.785 s of
                // warningTime. After the 0.35 scale, the overlay factor peaks at about 0.063.
                float pulse = 0.18f * (0.5f + (0.5f * ((float) Math.sin(world.warningTime * 8.0f))));
                T.d_2.Q(drawScope, q_2.a(q_2.d, pulse * 0.35f), 0L, 126);
            }
        } finally {
            ((B.a_2) drawScope.L().a).C(-shakeX, -shakeY);
        }
        return Unit.INSTANCE;
    }
}
