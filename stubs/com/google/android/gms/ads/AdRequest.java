// Stand-in for the ad SDK's AdRequest: ad services are not rebuilt here, and no request is sent.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The agent is dropped here; the SDK's builder stores it on the request.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
