/*
 * Supplies chapter one's five rhymes from three parallel static arrays: loadRhymes builds one
 * RhymeModel per title index with the matching text and R.raw audio id, and returns a single
 * static list that it clears and refills each time.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterOneRhymesUtils {

    private static ArrayList<Object> rhymeList = new ArrayList<>();

    private static String[] rhymesTitle = {

            "দোল দোল দুলুনি",

            "হাট্টিমা টিম টিম",

            "আমাদের ছোটো নদী",

            "পুটু নাচে",

            "ভোর হলো"

    };

    /**
     * Each text keeps its verse breaks as \n inside the string, including breaks in the middle of
     * a concatenated piece.
     */
    private static String[] rhymesContent = {

            "দোল দোল দুলুনি \n" +
                    "রাঙ্গা মাথায় চিরুনি, \n" +
                    "বর আসবে এখুনি \n" +
                    "নিয়ে যাবে তখনি।",

            "হাট্টিমা টিম টিম \n" +
                    "তারা মাঠে পারে ডিম \n" +
                    "তাদের খাড়া দুটো সিং \n" +
                    "তারা হাট্টিমা টিম টিম",

            "আমাদের ছোটো নদী\n চলে বাঁকে বাঁকে \n" +
                    "বৈশাখ মাসে তার\n হাঁটু জল থাকে। \n" +
                    "পার হয়ে যায় গোরু,\n পার হয় গাড়ি, \n" +
                    "দুই ধার উঁচু তার,\n ঢালু তার পাড়ি।",

            "পুটু নাচে কোনখানে ?\nশতদলের মাঝখানে ॥ \n" +
                    "সেখানে পুটু কী করে ? \nচুল ঝাড়ে আর ফুল পাড়ে।",

            "ভোর হলো দোর খোলো \n" +
                    "খুকুমণি ওঠ রে! \nঐ ডাকে যুঁই-শাখে \n" +
                    "ফুল-খুকি ছোটরে!"

    };

    /**
     * One id per title, in title order; the first is R.raw.rhyme_02.
     */
    private static int[] rhymesAudio = {
            R.raw.rhyme_02,
            R.raw.rhyme_03,
            R.raw.rhyme_04,
            R.raw.rhyme_05,
            R.raw.rhyme_06
    };

    public static ArrayList<Object> loadRhymes() {

        // Clearing stops a repeat call from growing the list to ten.
        if (!rhymeList.isEmpty()) {
            rhymeList.clear();
        }

        // Loops over the title count, so the other two arrays must be at least as long, or
        // indexing throws ArrayIndexOutOfBoundsException.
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
