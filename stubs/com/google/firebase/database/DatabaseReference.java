// Stand-in for Firebase Realtime Database (not served here): a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Stores the value as Gson writes it; null removes what stands at the path. */
    public void setValue(Object value) {
        String[] keys = keys();
        JsonObject parent = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = parent.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(keys[i], next);
            }
            parent = next.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    /**
     * Calls onDataChange at once, on the calling thread, and never calls onCancelled, unlike
     * Firebase, which delivers the read asynchronously.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String key : keys()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
