package com.qualatec.ultratodo;

/**
 * Bindable property ids of the to-do module. Its layouts declare no variables, so the only id is
 * "_all", the one used to refer to every property at once (the mapper's BrIdLookup holds the same).
 */
public class BR {
  public static final int _all = 0;
}
