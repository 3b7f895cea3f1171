/*
 * Checks steering by touch in both orientations, running thirty frames after each touch before
 * reading the paddle. In portrait, a finger at y 100 does not steer the paddle, which stays at the
 * field's middle, 160, while a finger at y 400 pulls its x to 70. In landscape, where the game is
 * mirrored, the finger's y of 230 becomes the paddle's x.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {
    @Test
    public void aFingerInThePlayersZoneSteersThePaddleInEitherOrientation() {
        Screen portrait = new Screen();
        portrait.touch(MotionEvent.ACTION_DOWN, 250, 100);
        portrait.frames(30);
        assertEquals(160, portrait.game.playerPaddle.x, 0.5f);
        portrait.touch(MotionEvent.ACTION_UP, 250, 100);
        portrait.touch(MotionEvent.ACTION_DOWN, 70, 400);
        portrait.frames(30);
        assertEquals(70, portrait.game.playerPaddle.x, 1f);

        RuntimeEnvironment.setQualifiers("+land");
        Screen landscape = new Screen();
        assertTrue(landscape.game.mirrored);
        landscape.touch(MotionEvent.ACTION_DOWN, 400, 230);
        landscape.frames(30);
        assertEquals(230, landscape.game.playerPaddle.x, 1f);
    }
}
