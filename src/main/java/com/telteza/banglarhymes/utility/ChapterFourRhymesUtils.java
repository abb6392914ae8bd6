/*
 * Supplies chapter four's five rhymes: loadRhymes turns each index of the title, text and R.raw
 * audio-id arrays into a RhymeModel and puts it in one static list, which is cleared, refilled and
 * returned on every call.
 */
package com.telteza.banglarhymes.utility;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class ChapterFourRhymesUtils {

    /**
     * Entries are typed as Object, so the RhymeModel getters are reachable only after a cast.
     */
    private static ArrayList<Object> rhymeList = new ArrayList<>();

    private static String[] rhymesTitle = {

            "আয় বৃষ্টি",

            "সিংহ মামা",

            "খোকা যাবে শ্বশুর বাড়ি",

            "ইলিশ ভাজা",

            "মিথ্যা কথা বলতে নেই"

    };

    /**
     * Position i must line up with rhymesTitle[i] and rhymesAudio[i].
     */
    private static String[] rhymesContent = {

            "আয় বৃষ্টি ঝেঁপে\n" +
                    "ধান দিব মেপে\n" +
                    "লেবু পাতায় করমচা\n" +
                    "যা বৃষ্টি ঝরে যা ।",

            "সিংহ মামা সিংহ মামা\n" +
                    "করছো তুমি কি ?\n" +
                    "এই দেখো না কেমন তোমার\n" +
                    "ছবি এঁকেছি।",


            "খোকা যাবে শ্বশুর বাড়ি\n" +
                    "সঙ্গে যাবে কে?\n" +
                    "ঘরে আছে হুলো বিড়াল\n" +
                    "কোমর বেধেঁছে।",

            "খুকুমনি খাবে বলে\n" +
                    "ঝাল দিও না ঝোলে\n" +
                    "ইলিশ ভাজা\n" +
                    "খেতে মজা\n" +
                    "গরম গরম হলে।",

            "মিথ্যা কথা বলতে নেই\n" +
                    "উড়ো কথা শুনতে নেই।\n" +
                    "কথা দিয়ে রাখতে হয়\n" +
                    "আস্তে কথা বলতে হয়।"

    };

    private static int[] rhymesAudio = {
            R.raw.rhyme_23,
            R.raw.rhyme_24,
            R.raw.rhyme_25,
            R.raw.rhyme_26,
            R.raw.rhyme_27
    };

    public static ArrayList<Object> loadRhymes() {

        // Emptying first keeps the count at five however often this runs.
        if (!rhymeList.isEmpty()) {
            rhymeList.clear();
        }

        // For example, i = 4 pairs the last title with its text and R.raw.rhyme_27, while the id,
        // image and icon stay unset.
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
