/*
 * Declares only the _all id constant, set to 0.
 */
package com.landarel.comma;

public class BR {
  public static final int _all = 0;
}
