/*
 * Declares the application's C2D_MESSAGE permission name as a constant.
 */
package com.brarotra.activities;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.brarotra.activities.permission.C2D_MESSAGE";
  }
}
