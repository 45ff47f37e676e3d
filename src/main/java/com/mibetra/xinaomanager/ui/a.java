/*
 * Declares an empty public class with no fields or methods.
 */
package com.mibetra.xinaomanager.ui;

public class a {
}
