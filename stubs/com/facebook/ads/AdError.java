// Stand-in for Facebook Audience Network's error (an ad service, not rebuilt); the stand-in never fails.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
