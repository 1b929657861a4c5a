/*
 * Declares an empty public class with no fields or methods.
 */
package com.bs.themebridge.swift.util;

public class UAEFTSSwiftParser {

}
