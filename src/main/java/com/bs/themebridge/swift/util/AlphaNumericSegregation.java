package com.bs.themebridge.swift.util;

/**
 * Splits a field value such as 32A (date, currency, amount: "230115USD1000,50") into its letters
 * and the numeric part that follows them. Both return null for null.
 */
public class AlphaNumericSegregation {
	
	/**
	 * The letters of the value, in order: "USD" for "230115USD1000,50".
	 */
	public static String getAlphabets(String value) {
		if(value == null) {
			return null;
		}
		return value.replaceAll("[^A-Za-z]", "");
	}
	
	/**
	 * Everything after the last letter: "1000,50" for "230115USD1000,50".
	 */
	public static String getNumericals(String value) {
		if(value == null) {
			return null;
		}
		return value.replaceAll("^.*[A-Za-z]", "");
	}

}
