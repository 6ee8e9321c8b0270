/*
 * Stand-in for the push service's SDK (not Google's code). The push service needs Google's
 * servers and Play services, which can't be had here; initializeApp only hands back an app.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
