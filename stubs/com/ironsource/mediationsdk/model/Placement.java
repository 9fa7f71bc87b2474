// Stand-in for the ironSource ad SDK, an ad service that is not rebuilt.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }
}
