// Stand-in for the second ad SDK's settings: ad services are not rebuilt here, so a test device
// changes nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
