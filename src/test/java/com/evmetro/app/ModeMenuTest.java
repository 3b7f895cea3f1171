/*
 * Ends a game by setting its state, waits two frames so the menu composes, then taps the WALL
 * button by its text. It expects a new game in play in that mode with the score back to 0.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;

import app.effects.GameMode;
import app.effects.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest {
    @Test
    public void tappingAModeAfterGameOverStartsANewGameInIt() {
        Screen screen = new Screen();
        screen.game.score = 12;
        screen.game.state = GameState.GameOver;
        screen.frames(2);
        screen.tap("WALL");
        assertEquals(GameState.Playing, screen.game.state);
        assertEquals(GameMode.WALL, screen.game.mode);
        assertEquals(0, screen.game.score);
    }
}
