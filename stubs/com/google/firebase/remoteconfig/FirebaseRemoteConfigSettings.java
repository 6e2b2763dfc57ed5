/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): its settings, which a
 * config server would use; there is none here.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Carries no values, unlike the real settings.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
