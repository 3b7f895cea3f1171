/*
 * Paints the whole window into a bitmap with native graphics and checks two things. The pixel at
 * the player paddle's x on the paddle line must have the same opaque colour as the lit menu
 * button. Some near-white pixel must lie in the box from x 140 to 180 and y 12 to 60.
 */
package com.evmetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
    @Test
    public void aFrameShowsThePlayersPaddleAndTheRallyCount() {
        Screen screen = new Screen();
        View root = screen.view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        assertEquals(0xFF7CFFFB, bitmap.getPixel((int) screen.game.playerPaddle.x, (int) screen.game.paddleLine()));
        boolean white = false;
        // A single pixel with all three channels above 220 is enough, so antialiased text edges do
        // not matter.
        for (int x = 140; x < 180; x++) {
            for (int y = 12; y < 60; y++) {
                int pixel = bitmap.getPixel(x, y);
                white |= Color.red(pixel) > 220 && Color.green(pixel) > 220 && Color.blue(pixel) > 220;
            }
        }
        assertTrue("the rally count is drawn at the top", white);
    }
}
