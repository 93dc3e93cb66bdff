/*
 * Holds the SDK keys: Yandex Metrica's for analytics, Appodeal's for every activity's ads.
 */
package com.valnelor.trickshungrysharkevolution;

public class Constants {
    public static final String YANDEX_KEY = "YOUR_YANDEX_METRICA_API_KEY";
    public static final String APPODEAL_KEY = "YOUR_APPODEAL_APP_KEY";

}
