/*
 * Checks that an explosion drawn from an 8-by-3 sheet of frames shows one frame per update, in
 * row-major order, at its given position, and finishes only on the update after the 24th.
 */
package com.selnovik.tamilletters.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.selnovik.tamilletters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real decoding and pixel drawing, so drawn pixels can be compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExplosionTest {

    @Test
    public void anExplosionDrawsEachFrameOfTheSheetOnceThenFinishes() {
        Bitmap sheet = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.explosion_3);
        int width = sheet.getWidth() / 8;
        int height = sheet.getHeight() / 3;
        Explosion explosion = new Explosion(sheet, 10, 20);
        Bitmap screen = Bitmap.createBitmap(width + 20, height + 40, Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 24; frame++) {
            explosion.update();
            assertFalse(explosion.isFinish());
            // Clearing to transparent keeps earlier frames from showing through in the sample.
            screen.eraseColor(0);
            explosion.draw(new Canvas(screen));
            // Frame 9 samples the centre of column 1, row 1 of the sheet and compares it with the
            // centre of the frame drawn at (10, 20).
            assertEquals(sheet.getPixel(frame % 8 * width + width / 2, frame / 8 * height + height / 2),
                    screen.getPixel(10 + width / 2, 20 + height / 2));
        }
        explosion.update();
        assertTrue(explosion.isFinish());
    }
}
