/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not the real SDK): a value and
 * where it came from (FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE). The as*
 * conversions throw IllegalArgumentException for a value of another kind.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();

    int getSource();
}
