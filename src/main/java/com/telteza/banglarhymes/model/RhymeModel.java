/*
 * Holds one rhyme as a mutable bean with three string fields (id, title, content) and three int
 * fields (image, icon, audio), each read and written through its own getter and setter.
 */
package com.telteza.banglarhymes.model;

public class RhymeModel {

    String rhymeId;
    String rhymeTitle;
    String rhymeContent;

    int rhymeImage;

    int rhymeIcon;
    /**
     * The chapter loaders store an R.raw audio resource id here and leave rhymeId, rhymeImage and
     * rhymeIcon at their defaults.
     */
    int rhymeAudio;

    /**
     * Leaves the strings null and the ints 0 until the setters are called.
     */
    public RhymeModel() {

    }

    public String getRhymeId() {
        return rhymeId;
    }

    public void setRhymeId(String rhymeId) {
        this.rhymeId = rhymeId;
    }



    public String getRhymeTitle() {
        return rhymeTitle;
    }

    public void setRhymeTitle(String rhymeTitle) {
        this.rhymeTitle = rhymeTitle;
    }

    public String getRhymeContent() {
        return rhymeContent;
    }

    public void setRhymeContent(String rhymeContent) {
        this.rhymeContent = rhymeContent;
    }

    public int getRhymeImage() {
        return rhymeImage;
    }

    public void setRhymeImage(int rhymeImage) {
        this.rhymeImage = rhymeImage;
    }

    public int getRhymeIcon() {
        return rhymeIcon;
    }

    public void setRhymeIcon(int rhymeIcon) {
        this.rhymeIcon = rhymeIcon;
    }

    public int getRhymeAudio() {
        return rhymeAudio;
    }

    public void setRhymeAudio(int rhymeAudio) {
        this.rhymeAudio = rhymeAudio;
    }

    @Override
    public String toString() {
        // rhymeIcon is left out of this text, and the int fields are quoted like the strings.
        return "RhymeModel{" +
                "rhymeId='" + rhymeId + '\'' +
                ", rhymeTitle='" + rhymeTitle + '\'' +
                ", rhymeContent='" + rhymeContent + '\'' +
                ", rhymeAudio='" + rhymeAudio + '\'' +
                ", rhymeImage='" + rhymeImage + '\'' +
                '}';
    }
}
