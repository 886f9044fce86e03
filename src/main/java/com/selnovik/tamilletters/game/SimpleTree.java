/*
 * Holds a circle's centre and radius, and creates one at a random spot inside the game area.
 */
package com.selnovik.tamilletters.game;

import java.util.Random;

class SimpleTree {
    float x, y, r;

    SimpleTree(float x, float y, float r) {
        this.x = x;
        this.y = y;
        this.r = r;
    }

    static SimpleTree create(Random rand, float gameWidth, float gameHeight, float treeRadius) {
        float y = rand.nextFloat() * (gameHeight - (2 * treeRadius)) + treeRadius;
        // Spots above y 300 are pushed down by 300, so with r = 50 a y of 120 becomes 420.
        if(y < 300) {
            y += 300;
        }
        float x = rand.nextFloat() * (gameWidth - treeRadius) + treeRadius;
        return new SimpleTree(x, y, treeRadius);
    }
}
