/*
 * Integer ids of layout variables; a binding's setVariable compares against these to pick the
 * variable.
 */
package com.calrelia.laptops;

/**
 * Written by hand in the shape of the data-binding compiler's output: the ids of the layouts'
 * variables.
 */
public class BR {
    public static final int _all = 0;

    public static final int subCategory = 4;
}
