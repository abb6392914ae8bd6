/*
 * Supplies chapter six's four rhymes: loadRhymes builds a RhymeModel from each index of the title,
 * text and R.raw audio-id arrays and collects them in one static list that is cleared, refilled
 * and returned on each call.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterSixRhymesUtils {

    private static ArrayList<Object> rhymeList = new ArrayList<>();

    private static String[] rhymesTitle = {


            "ঘুম পাড়ানি মাসি পিসি",
            "তাই তাই তাই",
            "চাঁদ উঠেছে ফুল ফুটেছে",
            "আতা গাছে তোতা পাখি"
    };

    /**
     * Four texts, one per title, in title order; some continuation lines start with a space, which
     * stays part of the string.
     */
    private static String[] rhymesContent = {

            "ঘুম পাড়ানি মাসি পিসি \n" +
                    "মোদের বাড়ি এসো \n" +
                    "খাট নাই ,পালঙ্গ নাই \n" +
                    "খোকার চোখে বোসো।",

            "তাই তাই তাই \n" +
                    "মামার বাড়ি যাই,\n" +
                    "মামার বাড়ি ভারী \n" +
                    "মজা কিল চড় নাই।",


            "চাঁদ উঠেছে,\n" +
                    " ফুল ফুটেছে,\n" +
                    "কদম তলায় কে?\n" +
                    "হাতি নাচছে,\n" +
                    " ঘোড়া নাচছে,\n" +
                    "সোনামণির বে।",

            "আতা গাছে\n" +
                    " তোতা পাখি \n" +
                    "ডালিম গাছে মৌ। \n" +
                    "এতো ডাকি তবুও কেন \n" +
                    "কওনা কথা বৌ ?\n" +
                    "কথা কইবো কি ছলে,\n" +
                    "কথা কইতে গা জ্বলে"
    };

    /**
     * Four ids, matching the four titles.
     */
    private static int[] rhymesAudio = {
            R.raw.rhyme_33,
            R.raw.rhyme_34,
            R.raw.rhyme_35,
            R.raw.rhyme_36
    };

    public static ArrayList<Object> loadRhymes() {

        // Without this, each extra call would add another four entries.
        if (!rhymeList.isEmpty()) {
            rhymeList.clear();
        }

        // With four titles the loop runs i = 0 to 3, and i = 3 pairs the last title with
        // R.raw.rhyme_36.
        for (int i = 0; i < rhymesTitle.length; i++) {
            RhymeModel rhyme = new RhymeModel();
            rhyme.setRhymeTitle(rhymesTitle[i]);
            rhyme.setRhymeContent(rhymesContent[i]);
            rhyme.setRhymeAudio(rhymesAudio[i]);
            rhymeList.add(rhyme);
        }

        return rhymeList;

    }
}
