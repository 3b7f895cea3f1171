/*
 * Drives the real screen through the back dispatcher. Back during play pauses the game on the next
 * frame, and the ball then does not move. A tap resumes play. Once the game is paused again, a
 * further back is not taken by the game, so the activity finishes.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.effects.BallTrail;
import app.effects.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backPausesAGameInPlayAndIsNotSwallowedWhilePaused() {
        Screen screen = new Screen();
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.frames(1);
        assertEquals(GameState.Paused, screen.game.state);
        BallTrail ball = screen.game.ballStates.get(0);
        float y = ball.y;
        screen.frames(5);
        assertEquals(y, ball.y, 0f);

        // Any tap resumes a paused game.
        screen.tap(10, 10);
        assertEquals(GameState.Playing, screen.game.state);
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.frames(1);
        assertEquals(GameState.Paused, screen.game.state);
        // After resuming, a single back only pauses and leaves the activity running.
        assertFalse(screen.activity.isFinishing());
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.activity.isFinishing());
    }
}
