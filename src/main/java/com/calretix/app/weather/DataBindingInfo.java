/*
 * Declares an empty public class with no fields or methods.
 */
package com.calretix.app.weather;

public class DataBindingInfo {
}
