package com.telteza.banglarhymes.model;

/**
 * Plain holder for one chapter name shown on the home grid.
 */
public class ChapterModel {

    String chapter;

    public ChapterModel() {

    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
