/*
 * Checks ThemeSwiftUtil's tag-value search, building messages from a tag map, and main's printed
 * reference.
 */
package com.bs.themebridge.swift.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;

import org.junit.Test;

public class ThemeSwiftUtilTest {

	@Test
	public void searchKeyValueWithoutLaterColonTakesTheRest() {
		String text = ":20:REF1\n:21:NONREF\n-}";
		assertEquals("REF1", ThemeSwiftUtil.getSwiftSearchKeyValue("20:", text));
		// When no later colon tag follows, the value runs to the end of the text and includes the
		// "-}" terminator.
		assertEquals("NONREF-}", ThemeSwiftUtil.getSwiftSearchKeyValue("21:", text));
		assertEquals("", ThemeSwiftUtil.getSwiftSearchKeyValue("27:", text));
	}

	@Test
	public void constructSwiftMessageWritesTwoMessagesInFixedTagOrder() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("21", "REL1");
		map.put("451", "0");
		map.put("Block1LogicalTerminal", "BANKAEAAAXXX");
		map.put("177", "2301151200");
		map.put("Block1Logical", "BANKUS33AXXX");
		map.put("20", "FT1");
		// The map is filled in scrambled order, but the output groups 177/451 under
		// Block1LogicalTerminal and 20/21 under Block1Logical in a fixed order. CRLF is changed to
		// \n before comparing.
		String fin = new ThemeSwiftUtil().constructSwiftMessage(map).replace("\r\n", "\n");
		assertEquals("{1:F01BANKAEAAAXXX0000000000}{4:\n:177:2301151200\n:451:0\n-}"
				+ "{1:F01BANKUS33AXXX0000000000}{4:\n:20:FT1\n:21:REL1\n-}", fin);
	}

	@Test
	public void mainPrintsReferenceOfBuiltInMessage() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			ThemeSwiftUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("ACBTB13FGB072", buf.toString().trim());
	}

}
