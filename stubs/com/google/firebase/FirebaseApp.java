// Stand-in for Firebase's app object (com.google.firebase), which the registries this build uses
// don't serve. There are no options to miss, so initializeApp always gives the one instance.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
