// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, which no
// registry here serves): only the result type of FirebaseAuth.signInAnonymously, which always
// fails here.
package com.google.firebase.auth;

/**
 * Empty here; Firebase's AuthResult gives the user, credential and additional user info.
 */
public interface AuthResult {
}
