/*
 * Builds and caches one LetterContainer per key of container type plus letter text, so reopening a
 * screen reuses the same tiles and sounds instead of loading them again.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

//This factory creates the container for each letter type and returns the appropriate one
public class ContainerFactory {
    public static final String VOWEL_CONTAINER = "vowels";
    public static final String CONSONANT_CONTAINER = "consonants";
    public static final String VOWEL_CONSONANT_CONTAINER = "vowelconsonants";
    public static final String AGARAM_CONTAINER = "agarams";
    public static final String AYTHAM_CONTAINER = "aytham";
    /**
     * Static, so cached containers outlive any single caller; a key is the type and letter text
     * joined, such as the vowel-consonant type followed by one consonant letter.
     */
    private static final Map<String, LetterContainer> containers = new HashMap<>();

    /**
     * Short form for types that take no letter, keyed by the type alone.
     */
    public static LetterContainer getContainer(Context context, final String containerType) {
        return getContainer(context, containerType, "");
    }

    public static LetterContainer getContainer(Context context, final String containerType,  final String letterText) {

        LetterContainer container;
        // A cached container gets its tile size recomputed from its last canvas size and its
        // selection cleared, so it reappears with no tile highlighted.
        if(containers.containsKey(containerType + letterText)) {
            container = containers.get(containerType + letterText);
            container.recalculateTileSize();
            container.clearSelection();
            return container;
        }
        switch (containerType) {
            case VOWEL_CONTAINER:
                container = new TamilVowelContainer(context);
                break;
            case CONSONANT_CONTAINER:
                container = new TamilConsonantContainer(context);
                break;
            case VOWEL_CONSONANT_CONTAINER:
                container = new TamilVowelConsonantContainer(context, letterText);
                break;
            case AGARAM_CONTAINER:
                container = new TamilAgarmContainer(context);
                break;
            case AYTHAM_CONTAINER:
                container =  new TamilAythamContainer(context);
                break;
            // An unknown type yields null.
            default:
                container =  null;
        }
        containers.put(containerType + letterText, container);
        return container;
    }
}
