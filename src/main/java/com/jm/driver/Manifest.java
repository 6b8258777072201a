package com.jm.driver;

public final class Manifest {
  public static final class permission {
    /**
     * Permission used for 3rd party appllications to receive push information
     */
    public static final String driver = "getui.permission.GetuiService.com.jm.driver";
  }
}
