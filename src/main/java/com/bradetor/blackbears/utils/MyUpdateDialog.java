/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.bradetor.blackbears.utils;

public class MyUpdateDialog {
}
