/*
 * Shows the first page layout and repeats the home screen's Appodeal setup, then shows an ad when
 * the user navigates back.
 */
package com.valnelor.trickshungrysharkevolution;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class PageHungryShark1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);

        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);


    }
    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the ad is shown: type 128 if
        // loaded, otherwise type 3.
        super.onBackPressed();

        if (Appodeal.isLoaded(128)) {
            Appodeal.show(this, 128);
        } else {
            Appodeal.show(this, 3);
        }
    }
}
