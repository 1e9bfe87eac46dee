package com.syvinex.avatar.vlinder.doll.vlinderstory;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvinex.avatar.vlinder.doll.vlinderstory";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2509;
  public static final String VERSION_NAME = "2.5.09";
}
