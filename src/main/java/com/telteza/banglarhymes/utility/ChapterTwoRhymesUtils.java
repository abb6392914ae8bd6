/*
 * Supplies the rhymes of this chapter as a list of RhymeModel objects, built by pairing title,
 * text and audio resource id at the same index of three static arrays. loadRhymes reuses one
 * static list: it clears it, adds one model per title in array order and hands back that list, so
 * the result always mirrors the arrays at call time.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterTwoRhymesUtils {
    /**
     * Holds the result of the latest loadRhymes call and is reused by every call instead of a new
     * list being created.
     */
    private static ArrayList<Object> rhymeList = new ArrayList<>();

    /**
     * Index order here sets the display order, and the content and audio arrays must follow it
     * entry for entry.
     */
    private static String[] rhymesTitle = new String[] {
            "বাক বাকুম পায়রা",
            "সফদার ডাক্তার",
            "আয়রে আয়রে টিয়ে",
            "আয় রে পাখি লেজ ঝোলা",
            "ঐ দেখা যায় তাল গাছ"
    };

    private static String[] rhymesContent = new String[] {
            "বাক বাকুম পায়রা \n" +
                    "মাথায় দিয়ে টায়রা \n" +
                    "বউ সাজবে কালকি? \n" +
                    "চড়বে সোনার পালকি?",

            "সফদার ডাক্তার \n" +
                    "মাথা ভরা টাক তার \n" +
                    "খিদে পেলে পানি খায় চিবিয়ে। \n" +
                    "চেয়ারেতে রাত দিন \n" +
                    "বসে গুনে দুই তিন \n" +
                    "পড়ে বই আলোটারে নিভিয়ে।",

            "আয়রে আয় টিয়ে\n" +
                    "নায়ে ভর দিয়ে\n" +
                    "না' নিয়ে গেল বোয়াল মাছে\n" +
                    "তাইনা দেখে ভোঁদড় নাচে।",

            "আয় রে পাখি লেজ ঝোলা \n" +
                    "খোকন নিয়ে করে খেলা। \n" +
                    "খাবি দাবি কল কলাবি \n" +
                    "খোকা কে মোর ঘুম পাড়াবি।",

            "ঐ দেখা যায় তাল গাছ \n" +
                    "ঐ আমাদের গাঁ। \n" +
                    "ঐখানেতে বাস করে \n" +
                    "কানা বগীর ছা।"
    };

    /**
     * Must have an entry for every title, because the loop indexes it up to rhymesTitle.length
     * minus one.
     */
    private static int[] rhymesAudio = new int[] {
            R.raw.rhyme_07,
            R.raw.rhyme_08,
            R.raw.rhyme_09,
            R.raw.rhyme_11,
            R.raw.rhyme_12
    };

    public static ArrayList<Object> loadRhymes() {
        // Without this clear, each call would append another five models to the previous ones.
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
        // Callers receive the same object on every call, not a copy.
        return rhymeList;
    }
}
