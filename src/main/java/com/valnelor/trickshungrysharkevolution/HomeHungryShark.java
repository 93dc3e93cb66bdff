/*
 * Shows a splash layout while ads load, then after five seconds shows an ad and swaps in a home
 * layout whose five buttons each open one of the five page activities. onCreate initializes
 * Appodeal for ad type 131 with manual caching and posts a delayed task on a Handler. That task
 * does the layout swap and wires one shared click listener to all buttons. onDestroy clears the
 * Handler so the delayed task cannot run after the activity is gone.
 */
package com.valnelor.trickshungrysharkevolution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;

public class HomeHungryShark extends AppCompatActivity {
    /**
     * Kept as a field so onDestroy can cancel the delayed task posted in onCreate.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Appodeal.disableLocationPermissionCheck();

        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        // With auto caching off, the explicit cache call below is what asks the SDK to load ads of
        // this type.
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);

        handler = new Handler();
        // The Handler is created on the main thread, so this task runs there after 5000 ms and may
        // touch views.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Ad type 128 is shown if it is already loaded; otherwise the call falls back to
                // ad type 3.
                if (Appodeal.isLoaded(128)) {
                    Appodeal.show(HomeHungryShark.this, 128);
                } else {
                    Appodeal.show(HomeHungryShark.this, 3);
                }
                // Replacing the content view discards the splash; the buttons exist only after
                // this, so the lookups must come after it.
                setContentView(R.layout.activity_home);
                Button button1 = findViewById(R.id.button1);
                Button button2 = findViewById(R.id.button2);
                Button button3 = findViewById(R.id.button3);
                Button button4 = findViewById(R.id.button4);
                Button button5 = findViewById(R.id.button5);

                // One listener serves all five buttons and picks the target page from the clicked
                // view's id.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    Intent intent;
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.button1:
                                intent = new Intent(HomeHungryShark.this, PageHungryShark1.class);
                                break;
                            case R.id.button2:
                                intent = new Intent(HomeHungryShark.this, PageHungryShark2.class);
                                break;
                            case R.id.button3:
                                intent = new Intent (HomeHungryShark.this, PageHungryShark3.class);
                                break;
                            case R.id.button4:
                                intent = new Intent (HomeHungryShark.this, PageHungryShark4.class);
                                break;
                            case R.id.button5:
                                intent = new Intent (HomeHungryShark.this, PageHungryShark5.class);
                                break;
                        }
                        // Only the five buttons wired below use this listener, so one of the cases
                        // has always set intent by this point.
                        startActivity(intent);
                    }
                };

                button1.setOnClickListener(onClickListener);
                button2.setOnClickListener(onClickListener);
                button3.setOnClickListener(onClickListener);
                button4.setOnClickListener(onClickListener);
                button5.setOnClickListener(onClickListener);
        }}, 5000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed task, so
        // it cannot act on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
