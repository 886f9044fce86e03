/*
 * Runs the game loop on its own thread. Each pass locks the surface canvas, updates and draws the
 * game under the holder's lock, posts the frame, then sleeps out the rest of a 60 fps budget.
 * setRunning(false) ends the loop after the current pass.
 */
package com.selnovik.tamilletters.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class GameThread extends Thread {
    public static Canvas canvas;
    private final SurfaceHolder surfaceHolder;
    /**
     * Volatile because the UI thread clears it while this thread polls it.
     */
    private volatile boolean running;
    private int FPS;
    private Game game;

    GameThread(SurfaceHolder surfaceHolder, Game game) {
        this.surfaceHolder = surfaceHolder;
        this.game = game;
        this.FPS = 60;
    }

    @Override
    public void run() {

        long startTime;
        long timeMs;
        long waitTime;
        int frameCount = 0;
        long totalTime = 0;
        // Integer division gives 16 ms per frame, so the loop runs at up to about 62 frames a
        // second.
        long targetTime = 1000 / FPS;

        while (running) {
            startTime = System.nanoTime();
            canvas = null;

            try {
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    game.update();
                    game.draw(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            timeMs = (System.nanoTime() - startTime) / 1000000;
            // A 5 ms frame sleeps 11 ms; a frame over budget skips the sleep, and the next frame
            // starts at once.
            waitTime = targetTime - timeMs;
            try {
                if (waitTime > 0) {
                    sleep(waitTime);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            totalTime += System.nanoTime() - startTime;
            frameCount++;

            if (frameCount == FPS) {
                //reset
                frameCount = 0;
            }
        }
    }

    void setRunning(boolean value) {
        running = value;
    }
}
