/* Stands in for the oss-licenses library's licence menu, which no package registry serves: it lists the libraries the app is built with. */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The list of the open source libraries in the app, one row each.
 */
public class OssLicensesMenuActivity extends Activity {
    private static final String[] LIBRARIES = {
            "AndroidX (Activity, AppCompat, Biometric, Camera, Compose, Core, Fragment, Lifecycle, Media3, Paging, "
                    + "RecyclerView, Room, WorkManager)",
            "Material Components for Android",
            "Dagger Hilt",
            "Firebase Messaging",
            "Kotlin and kotlinx.coroutines",
            "RxJava, RxKotlin and RxAndroid",
            "OkHttp",
            "Retrofit",
            "Moshi",
            "Glide",
            "Coil",
            "Markwon",
            "Timber",
            "Mixpanel",
            "Joda-Time",
            "jsoup",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
