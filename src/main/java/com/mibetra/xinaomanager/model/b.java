/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.mibetra.xinaomanager.model;

public class b{
}
