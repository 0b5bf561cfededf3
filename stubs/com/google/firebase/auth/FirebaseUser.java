// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth, which no
// registry here serves): only the type FirebaseAuth.getCurrentUser returns; no user exists.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
