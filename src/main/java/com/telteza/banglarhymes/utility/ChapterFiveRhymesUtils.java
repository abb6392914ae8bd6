/*
 * Supplies chapter five's five rhymes: loadRhymes zips three parallel static arrays (title, text
 * and R.raw audio id) into RhymeModel objects in one shared static list, empties and refills that
 * same list on each call, and returns it.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterFiveRhymesUtils {

    /**
     * Reused across calls, so a list returned earlier changes when loadRhymes runs again.
     */
    private static ArrayList<Object> rhymeList = new ArrayList<>();

    /**
     * Entry order must match the other two arrays.
     */
    private static String[] rhymesTitle = {


            "আমপাতা জোড়া জোড়া",
            "খোকা গেল মাছ ধরতে",
            "ঝিলের জলে পদ্ম ভাসে",
            "এলো চুলে সোনা বউ",
            "খোকন খোকন ডাকে মায়"
    };

    private static String[] rhymesContent = {

            "আমপাতা জোড়া জোড়া,\n" +
                    "মারবো চাবুক ছুটবে ঘোড়া।\n" +
                    "ওরে বুবু সরে দাঁড়া,\n" +
                    "আসছে আমার পাগলা ঘোড়া।\n" +
                    "পাগলা ঘোড়া ক্ষেপেছে,\n" +
                    "টগবগিয়ে ছুটেছে।",

            "খোকা গেল মাছ ধরতে\n" +
                    "ক্ষীর নদীর কূলে,\n" +
                    "ছিপ নিয়ে গেল কোলা ব্যাঙে\n" +
                    "মাছ নিয়ে গেল চিলে।",


            "ঝিলের জলে পদ্ম ভাসে\n" +
                    "মায়ের কোলে খোকন হাসে,\n" +
                    "খোকন যাবে মামার বাড়ি\n" +
                    "সঙ্গে নেবে রসের হাঁড়ি।",


            "এলো চুলে সোনা বউ\n" +
                    "আলতা দিয়ে পায়।\n" +
                    "নোলক নাকে, কলসি কাঁখে,\n" +
                    "জল আনতে যায়।",


            "খোকন খোকন ডাকে মায়\n" +
                    "খোকন গেছে কাদের নায়?\n" +
                    "সাতটা কাকে দাঁড় বায়,\n" +
                    "খোকন রে তুই ঘরে আয়।"
    };

    private static int[] rhymesAudio = {
            R.raw.rhyme_28,
            R.raw.rhyme_29,
            R.raw.rhyme_30,
            R.raw.rhyme_31,
            R.raw.rhyme_32
    };

    public static ArrayList<Object> loadRhymes() {

        // Without clearing, a second call would leave ten entries instead of five.
        if (!rhymeList.isEmpty()) {
            rhymeList.clear();
        }

        // Bounded by the title count, so rhymesContent and rhymesAudio need at least that many
        // entries; i = 2 pairs the third title with its text and R.raw.rhyme_30.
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
