/*
 * The constants print by name, giving log text such as NATIVE_BIG.
 */
package com.shiny.config;

/** Stand-in for the ad SDK's ad types that the bridge names. */
public enum AD_TYPE {
    NATIVE_BANNER, NATIVE_BIG
}
