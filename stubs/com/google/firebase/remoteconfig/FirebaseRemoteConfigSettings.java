// Stand-in for Firebase Remote Config's settings class (com.google.firebase:firebase-config, which
// no registry here serves). Google's config server is not rebuilt: the stand-in fetches nothing,
// so the fetch interval the app sets has nothing to act on.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Firebase throws IllegalArgumentException for a negative interval; here it is ignored.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
