/*
 * Compile-time constants describing this library package as a non-debug release build.
 */
package com.example.lib_umeng;

public final class LibInfo {
  public static final boolean DEBUG_MODE = false;

  public static final String PACKAGE_NAME = "com.example.lib_umeng";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
