// Stand-in for Firebase Realtime Database (not served here): a failed read, which the in-memory tree never gives.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
