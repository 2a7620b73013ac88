// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (not served): the
// default settings, built by its Builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
