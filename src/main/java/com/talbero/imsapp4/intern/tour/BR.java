/*
 * Holds a single constant, _all, with the value 0, and nothing else.
 */
package com.talbero.imsapp4.intern.tour;

public class BR {
  public static final int _all = 0;
}
