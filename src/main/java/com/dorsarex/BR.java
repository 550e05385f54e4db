/*
 * Declares five fixed int constants, numbered 0 to 4, each named after a property.
 */
package com.dorsarex;

public class BR {
  public static final int _all = 0;
  public static final int binding = 1;
  public static final int data = 2;
  public static final int dataBindModel = 3;
  public static final int logTypeTheme = 4;
}
