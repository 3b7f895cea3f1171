/*
 * Checks that tapping "SOUND ON" on the game-over screen mutes sound effects without leaving
 * GameOver and saves false to the scores store. It also checks that a Screen built afterwards
 * reads that setting back: it shows "SOUND OFF" and starts muted. The second Screen is built only
 * after the stored value reads false.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.effects.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest {
    @Test
    public void theSoundSwitchIsSavedAndANewActivityStartsMuted() throws Exception {
        Screen screen = new Screen();
        // Sound starts on, so the tap below switches it from on to off.
        screen.until(() -> screen.activity.soundEffects.soundEnabled);
        screen.game.state = GameState.GameOver;
        screen.frames(2);
        screen.tap("SOUND ON");
        assertFalse(screen.activity.soundEffects.soundEnabled);
        assertEquals(GameState.GameOver, screen.game.state);
        screen.until(() -> Boolean.FALSE.equals(screen.stored(screen.activity.scores.getSoundOn())));
        assertEquals(false, screen.stored(screen.activity.scores.getSoundOn()));

        Screen next = new Screen();
        next.game.state = GameState.GameOver;
        next.until(() -> next.shows("SOUND OFF"));
        assertEquals(true, next.shows("SOUND OFF"));
        assertFalse(next.activity.soundEffects.soundEnabled);
    }
}
