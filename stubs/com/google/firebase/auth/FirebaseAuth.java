// Stand-in for Firebase Auth's FirebaseAuth (not served): the app only gets the instance and signs out.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void signOut() {
        // no Firebase user is ever signed in here
    }
}
