/*
 * Stages game events by writing ball and orb fields directly, runs one frame for each, and reads
 * the results from Robolectric's SoundPool and Vibrator shadows. A muted paddle hit plays nothing.
 * An audible hit plays pong_hit at a rate that depends on the rally and buzzes for 12 ms. Touching
 * an orb plays pong_score with 16 ms, and a death plays pong_pause with 40 ms.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.effects.BallTrail;
import app.effects.PongGame;
import app.effects.ShakeState;
import app.effects.Tint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    @Test
    public void hitsOrbsAndDeathsPlayAtTheRallyPitchAndVibrateUnlessMuted() throws Exception {
        Screen screen = new Screen();
        screen.until(() -> screen.activity.soundEffects.soundEnabled);
        ShadowSoundPool pool = shadowOf(screen.activity.soundEffects.soundPool);
        ShadowVibrator vibrator = shadowOf(screen.activity.soundEffects.vibrator);
        PongGame game = screen.game;
        BallTrail ball = game.ballStates.get(0);
        game.rallyCount = 10;

        screen.activity.soundEffects.soundEnabled = false;
        onThePlayersPaddle(game, ball);
        screen.frames(1);
        assertFalse(pool.wasResourcePlayed(R.raw.pong_hit));
        screen.activity.soundEffects.soundEnabled = true;
        onThePlayersPaddle(game, ball);
        screen.frames(1);
        // get(0) is the audible hit, since the muted hit recorded no playback. Starting from
        // rallyCount 10, the expected rate is 1 + 0.012 × 12 = 1.144.
        assertEquals(1 + 0.012f * 12, pool.getResourcePlaybacks(R.raw.pong_hit).get(0).rate, 0.001f);
        assertEquals(12, vibrator.getMilliseconds());

        ShakeState orb = new ShakeState();
        orb.x = ball.x = 100;
        orb.y = ball.y = 240;
        orb.radius = 10;
        orb.kind = Tint.SLOW;
        game.orb = orb;
        screen.frames(1);
        assertTrue(pool.wasResourcePlayed(R.raw.pong_score));
        assertEquals(16, vibrator.getMilliseconds());

        // Puts the ball 20 beyond mainLength(), still moving with positive vy, so that the next
        // frame counts as a death.
        ball.y = game.mainLength() + 20;
        ball.vy = 100;
        screen.frames(1);
        assertTrue(pool.wasResourcePlayed(R.raw.pong_pause));
        assertEquals(40, vibrator.getMilliseconds());
    }

    private static void onThePlayersPaddle(PongGame game, BallTrail ball) {
        ball.x = game.playerPaddle.x + game.playerPaddle.width * 0.5f;
        ball.y = game.paddleLine();
        ball.vx = 0;
        ball.vy = 100;
    }
}
