// Stand-in for the TopOn (AnyThink) ads SDK: why a load failed. Only what the app calls.
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
