/*
 * Static Sound slots shared through the app; each stays null until code assigns it.
 */
package com.selnovik.tamilletters.simple;

import com.selnovik.tamilletters.framework.Sound;

public class Sounds {
    public static Sound explosion;
    public static Sound yuir;
    public static Sound yuirmei;
    public static Sound mei;
    public static Sound ayutham;
    public static Sound completed;
    public static Sound dropped;
    public static Sound wrong;
}
