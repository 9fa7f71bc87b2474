// Stand-in for the Adjust SDK, an ad-attribution service that is not rebuilt.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
