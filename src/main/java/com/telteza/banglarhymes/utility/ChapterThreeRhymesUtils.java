/*
 * Builds the list of rhymes for this chapter from three parallel static arrays of titles, texts
 * and raw audio resource ids, matched by index. Each call to loadRhymes empties one shared static
 * list and fills it with a new RhymeModel per title. It then returns that same list object, so
 * every caller holds one instance whose contents are rebuilt on each call.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterThreeRhymesUtils {
    // to carry list of rhymes
    private static ArrayList<Object> rhymeList = new ArrayList<>();

    /**
     * The titles drive the loop, so the text and audio arrays must hold at least as many entries,
     * in the same order, or loadRhymes throws ArrayIndexOutOfBoundsException.
     */
    private static String[] rhymesTitle = new String[] {
            "আইকম বাইকম",
            "খোকন খোকন ময়না",
            "মোরগ ডাকে",
            "তাঁতির বাড়ি ব্যাঙের বাসা",
            "কে বকেছে কে মেরেছে"
    };

    private static String[] rhymesContent = new String[] {
            "আইকম বাইকম তাড়াতাড়ি \n" +
                    "যদু মাস্টার শ্বশুরবাড়ি।\n" +
                    "রেল কাম ঝমাঝম \n" +
                    "পা পিছলে আলুর দম।",

            "খোকন খোকন ময়না \n" +
                    "আমার কাছে আয়না।\n" +
                    "তোমায় নিয়ে পাড়ি দেব \n" +
                    "পদ্মা, গঙ্গা, যমুনা।",

            "সকাল বেলা মোরগ ডাকে\n" +
                    "উঠতে মোদের কয়,\n" +
                    "তবু যারা রইল শুয়ে\n" +
                    "জ্ঞানী তারা নয়।",

            "তাঁতির বাড়ি ব্যাঙের বাসা\n" +
                    "কোলা ব্যাঙের ছা,\n" +
                    "খায় দায় গান গায়-\n" +
                    "“তা রে না রে না।",

            "কে বকেছে কে মেরেছে\n" +
                    "কে দিয়েছে গাল ?\n" +
                    "তাই তো \u0996\u09c7\u09be\u0995\u09be রাগ করেছে\n" +
                    "ভাত খায়নি কাল।",


    };

    /**
     * Entry i becomes the audio of the rhyme whose title is at index i.
     */
    private static int[] rhymesAudio = new int[] {
            R.raw.rhyme_13,
            R.raw.rhyme_16,
            R.raw.rhyme_20,
            R.raw.rhyme_21,
            R.raw.rhyme_22
    };

    public static ArrayList<Object> loadRhymes() {
        // Clearing first keeps repeated calls from appending duplicates, so a second call still
        // yields five entries rather than ten.
        if(!rhymeList.isEmpty()) {
            rhymeList.clear();
        }
        for (int i = 0; i < rhymesTitle.length; i++) {
            RhymeModel rhymeModel = new RhymeModel();
            rhymeModel.setRhymeTitle(rhymesTitle[i]);
            rhymeModel.setRhymeContent(rhymesContent[i]);
            rhymeModel.setRhymeAudio(rhymesAudio[i]);
            rhymeList.add(rhymeModel);
        }
        // Returns the shared list itself, so a list kept from an earlier call is emptied and
        // refilled whenever this runs again.
        return rhymeList;
    }
}
