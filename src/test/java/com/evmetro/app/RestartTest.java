/*
 * A touch that began during play must not restart the game once it is over, so a move of that same
 * finger leaves it GameOver. Only after that finger lifts does a new tap start a fresh game with a
 * score of 0.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import app.effects.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {
    @Test
    public void aFreshTapAfterGameOverStartsANewGame() {
        Screen screen = new Screen();
        screen.touch(MotionEvent.ACTION_DOWN, 10, 10);
        screen.game.score = 7;
        screen.game.state = GameState.GameOver;
        screen.touch(MotionEvent.ACTION_MOVE, 12, 12);
        assertEquals(GameState.GameOver, screen.game.state);
        screen.touch(MotionEvent.ACTION_UP, 12, 12);

        // A tap is a down and an up, each followed by a frame.
        screen.tap(10, 10);
        assertEquals(GameState.Playing, screen.game.state);
        assertEquals(0, screen.game.score);
    }
}
