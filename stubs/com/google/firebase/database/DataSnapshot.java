// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database,
// which no registry here serves). The stand-in database holds no data: every snapshot is empty.
package com.google.firebase.database;

public class DataSnapshot {
    DataSnapshot() {
    }

    /**
     * Null, as for a location that holds no value.
     */
    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
