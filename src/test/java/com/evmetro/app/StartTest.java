/*
 * Checks that a new Screen's field is about 320 wide, which matches Robolectric's default 320dp
 * mdpi display. It then checks that frames move the ball while Playing, leave it exactly still
 * (zero tolerance) once the controller pauses the activity, and move it again after resume.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.effects.BallTrail;
import app.effects.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchesAndRunsFramesOnlyWhileResumed() {
        Screen screen = new Screen();
        assertEquals(320f, screen.game.fieldWidth, 1f);
        BallTrail ball = screen.game.ballStates.get(0);
        float y = ball.y;
        screen.frames(10);
        assertEquals(GameState.Playing, screen.game.state);
        assertNotEquals(y, ball.y, 1f);

        screen.controller.pause();
        y = ball.y;
        screen.frames(10);
        assertEquals(y, ball.y, 0f);
        screen.controller.resume();
        screen.frames(10);
        assertNotEquals(y, ball.y, 1f);
    }
}
