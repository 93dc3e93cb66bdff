/*
 * Activates Yandex Metrica with the configured key when the app process starts, before any
 * activity, then enables automatic activity tracking.
 */
package com.valnelor.trickshungrysharkevolution;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

public class YandexHungryShark extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetrica.activate(getApplicationContext(), Constants.YANDEX_KEY);

        YandexMetrica.enableActivityAutoTracking(this);
    }
}
