// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database,
// which no registry here serves). Google's database server is not rebuilt: the database holds no
// data, so a listener gets one empty snapshot, on the main thread as Firebase delivers events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Firebase throws DatabaseException for a path with '.', '#', '$', '[' or ']'; here any
        // text is joined unchecked.
        return new DatabaseReference(path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliverEmpty(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliverEmpty(listener);
    }

    private static void deliverEmpty(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot()));
    }
}
