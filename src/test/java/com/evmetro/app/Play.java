/*
 * A harness that runs the real screen frame by frame and prints what happens rather than checking
 * results. System properties choose the frame count, a held finger and a back press. Every 60
 * frames and on the last, it prints the state, mode, score, rally count, ball count, paddle x and
 * active power-ups, then paints the window to a PNG.
 */
package com.evmetro.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.effects.PongGame;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs MainActivity for -Dframes frames (16 ms each), optionally holding a finger at
 * -Dhold=x,y and pressing back at frame -Dback; prints what the game shows once per game second
 * and writes target/screenshot.png. Run it with `mvn -q test -Dtest=Play`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        // 300 frames by default, 4.8 s of frame time. A back of -1 never matches a frame number,
        // so back is off unless set.
        int frames = Integer.getInteger("frames", 300);
        int back = Integer.getInteger("back", -1);
        String hold = System.getProperty("hold", "");
        Screen screen = new Screen();
        PongGame game = screen.game;
        // Only ACTION_DOWN is sent and never UP, so the finger stays down for the whole run.
        if (!hold.isEmpty()) {
            String[] at = hold.split(",");
            // hold must be two comma-separated numbers. Anything else throws before the first
            // frame.
            screen.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(at[0]), Float.parseFloat(at[1]));
        }
        for (int frame = 1; frame <= frames; frame++) {
            // Back is pressed before this frame runs, so the frame's printout already shows its
            // effect.
            if (frame == back) {
                System.out.println("back pressed");
                screen.activity.getOnBackPressedDispatcher().onBackPressed();
            }
            screen.frames(1);
            // Prints at frames 60, 120 and so on, and always on the last, labelled frame x 0.016
            // seconds.
            if (frame % 60 == 0 || frame == frames) {
                List<String> powerUps = new ArrayList<>();
                if (game.wideTimer > 0) powerUps.add(String.format("WIDE %.1fs", game.wideTimer));
                if (game.slowTimer > 0) powerUps.add(String.format("SLOW %.1fs", game.slowTimer));
                if (game.magnetTimer > 0) powerUps.add(String.format("MAG %.1fs", game.magnetTimer));
                if (game.pinchTimer > 0) powerUps.add(String.format("PINCH %.1fs", game.pinchTimer));
                if (game.fireCharges > 0) powerUps.add("FIRE " + game.fireCharges);
                if (game.ghostCharges > 0) powerUps.add("GHOST " + game.ghostCharges);
                // The menu note appears while a "BEST RALLY" text is in the semantics tree, which
                // is while the game-over menu is composed.
                System.out.printf("%.1fs state=%s mode=%s score=%d rally=%d balls=%d paddle.x=%.0f power-ups=%s%s%n",
                        frame * 0.016, game.state, game.mode, game.score, game.rallyCount, game.ballStates.size(),
                        game.playerPaddle.x, powerUps, screen.shows("BEST RALLY") ? " menu: bests, modes, sound" : "");
            }
        }
        View root = screen.view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if target/ is missing. The PNG is written at quality 100 and
        // replaces any earlier file.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screenshot.png");
    }
}
