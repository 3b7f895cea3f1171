/*
 * Ends games by setting the result and the GameOver state directly, then reads the stored bests.
 * The store writes off the main thread, so the test polls with until before asserting. A later
 * game of 9 rallies and 10 points raises only the best rally and leaves the best score at 40.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;

import app.effects.GameState;
import app.store.GameStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BestScoresTest {
    @Test
    public void aGameOverKeepsTheBestRallyAndScore() throws Exception {
        Screen screen = new Screen();
        GameStore store = screen.activity.scores;
        endGame(screen, 7, 40);
        screen.until(() -> Integer.valueOf(40).equals(screen.stored(store.getBestScore())));
        assertEquals(7, screen.stored(store.getBestRally()));

        // A tap leaves the finished game for a new one before the second result is set.
        screen.tap(10, 10);
        endGame(screen, 9, 10);
        screen.until(() -> Integer.valueOf(9).equals(screen.stored(store.getBestRally())));
        assertEquals(40, screen.stored(store.getBestScore()));
    }

    private static void endGame(Screen screen, int rallies, int score) {
        screen.game.rallyCount = rallies;
        screen.game.score = score;
        screen.game.state = GameState.GameOver;
        screen.frames(1);
    }
}
