// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): logged events are kept in memory, nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Stand-in only: the events logged so far, oldest first, as (name, parameters). */
    public static final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }
}
