/*
 * Moves a filled circle in a straight line toward a target set by setNewPosition, advancing a
 * fixed step on each update call, and draws it at its current spot.
 */
package com.selnovik.tamilletters.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selnovik.tamilletters.R;

class Striker {

    private Paint paint;
    private float x, y;
    private float startX, startY;
    private float endX, endY;
    private boolean moving;
    private float speed;
    private float elapsed;
    private int radius;
    Striker(Game game, int x, int y) {
        this.startX = this.x = x;
        this.startY = this.y = y;
        // speed times elapsed gives a fixed 10 px per update, independent of real frame time.
        this.speed = 1000;
        this.elapsed = 0.01f;
        this.radius = 25;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(game.getResources().getColor(R.color.striker));
    }

    void draw(Canvas canvas) {
        canvas.drawCircle(getX(), getY(), radius, paint);
    }

    void update() {
        // Path length from the start point to the target; zero means there is nowhere to go and
        // also skips the unit-vector division below.
        float distance = (float)Math.sqrt(Math.pow(endX - startX,2) + Math.pow(endY - startY, 2));
        if(distance == 0) {
            return;
        }
        float dx = (endX - startX) / distance;
        float dy = (endY - startY) / distance;

        if(moving) {
            x = getX() + dx * speed * elapsed;
            y = getY() + dy * speed * elapsed;
            double covered = Math.sqrt(Math.pow(getX() - startX,2) + Math.pow(getY() - startY, 2));
            // Once the distance from the start reaches the path length the circle snaps to the
            // target and stops; (0,0) to (30,40) takes five 10 px steps.
            if(covered >= distance){
                x = endX;
                y = endY;
                moving = false;
            }
        }
    }

    void setNewPosition(float x, float y) {
        startX = getX();
        startY = getY();
        endX = x;
        endY = y;
        moving = true;
    }
    float getX() {
        return x;
    }
    float getY() {
        return y;
    }

    SimpleTree getTree() {
        return new SimpleTree(x,y, radius);
    }

    void setMoving(boolean value) {
        moving = value;
    }
}
