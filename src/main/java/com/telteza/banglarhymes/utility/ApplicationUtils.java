package com.telteza.banglarhymes.utility;

/**
 * Holds the rhyme index that the Next and Prev handlers hand on to the player.
 */
public class ApplicationUtils {

    private static int positionInList;

    public static void setPositionInList(int position) {
        positionInList = position;
    }

    public static int getPositionInList() {
        return positionInList;
    }
}
