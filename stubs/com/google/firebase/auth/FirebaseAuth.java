// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, which no
// registry here serves). Google's sign-in service is not rebuilt: a sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp here; Firebase throws IllegalStateException when the default app is not
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseApiNotAvailableException("No sign-in service in this build"));
    }
}
