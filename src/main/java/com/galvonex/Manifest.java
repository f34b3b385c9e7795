package com.galvonex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission name for JPush messages, prefixed with the app package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galvonex.permission.JPUSH_MESSAGE";
  }
}
