/*
 * The four states that Game and Actions switch on to choose behaviour.
 */
package com.selnovik.tamilletters.game;

public enum GameStatus {
    GameOver, NotStarted, Paused, Running
}
