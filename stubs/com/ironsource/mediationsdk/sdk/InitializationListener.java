// Stand-in for the ironSource ad SDK, an ad service that is not rebuilt.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
