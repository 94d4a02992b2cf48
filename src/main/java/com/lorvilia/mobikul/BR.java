package com.lorvilia.mobikul;

/**
 * Written by hand in place of the class that the data-binding compiler generates. The bindings
 * name only _all; every other property id is written as a number where it is used.
 */
public class BR {
    public static final int _all = 0;
}
