/*
 * Holds one permission name as a compile-time constant inside a nested permission class.
 */
package com.mibetra.xinaomanager;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.mibetra.xinaomanager.permission.JPUSH_MESSAGE";
  }
}
