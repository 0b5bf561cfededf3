// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database,
// which no registry here serves): the type of ValueEventListener.onCancelled, whose handlers report
// it through toException. The stand-in database never cancels a read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        // Firebase prefixes the message with "Firebase Database error: "; here it is bare.
        return new DatabaseException(message);
    }
}
