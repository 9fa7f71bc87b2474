// Stand-in for the Adjust SDK, an ad-attribution service that is not rebuilt.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
