/*
 * Base activity whose onCreate calls super, then setActivityLayoutResourceBinding, then
 * activityOnCreate, so a subclass's activityOnCreate always runs after its binding method; the
 * returned String is ignored.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.AdsManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AdsClassAdmob extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityLayoutResourceBinding();
        activityOnCreate();
    }




    public abstract void activityOnCreate();

    public abstract String setActivityLayoutResourceBinding();
}
