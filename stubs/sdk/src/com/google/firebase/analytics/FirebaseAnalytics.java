/*
 * Firebase Analytics stand-in (for com.google.firebase:firebase-analytics). The real SDK collects
 * nothing here: it needs the app's google_app_id from the Firebase console and Google's servers.
 * Only the members the app calls. Each logged event is kept in memory (loggedEvents) and written to
 * the log under the tag "FirebaseAnalytics", so a run can show it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Event names, as the real SDK spells them. */
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SIGN_UP = "sign_up";
        public static final String VIEW_ITEM_LIST = "view_item_list";

        private Event() {
        }
    }

    /** Parameter names, as the real SDK spells them. */
    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    /** One instance per process, as in the real SDK. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = name + " " + (params == null ? "{}" : toText(params));
        events.add(event);
        Log.i(TAG, "logEvent " + event);
    }

    /** The events logged so far, oldest first, each as "name {param=value, ...}". */
    public List<String> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static String toText(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        String separator = "";
        for (String key : new TreeSet<>(params.keySet())) {
            text.append(separator).append(key).append('=').append(params.get(key));
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
