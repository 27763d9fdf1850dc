/*
 * Holds one verse with its Urdu and English translations; the three strings are fixed at
 * construction, and color is the only field a setter can change.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Model;

public class ayatModel_mulk {
    String ayat;
    String urdu_trans;
    String english_trans;
    boolean color;

    public ayatModel_mulk(String ayat, String urdu_trans, String english_trans, boolean color) {
        this.ayat = ayat;
        this.urdu_trans = urdu_trans;
        this.english_trans = english_trans;
        this.color = color;
    }

    public String getAyat() {
        return ayat;
    }

    public String getEnglish_trans() {
        return english_trans;
    }

    public String getUrdu_trans() {
        return urdu_trans;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }
}
