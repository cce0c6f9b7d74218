/*
 * This enum has the same two names as com.shiny.config.AD_TYPE but is a separate type.
 */
package com.rdgame.app_base.config;

/** Stand-in for the app base's ad types that the bridge names. */
public enum AD_TYPE {
    NATIVE_BANNER, NATIVE_BIG
}
