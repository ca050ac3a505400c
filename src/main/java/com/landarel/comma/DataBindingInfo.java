/*
 * Declares an empty class that holds no fields or methods.
 */
package com.landarel.comma;

public class DataBindingInfo {
}
