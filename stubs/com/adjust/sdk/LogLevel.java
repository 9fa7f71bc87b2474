// Stand-in for the Adjust SDK, an ad-attribution service that is not rebuilt.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, ERROR
}
