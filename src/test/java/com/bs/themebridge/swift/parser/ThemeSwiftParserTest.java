/*
 * Checks how ThemeSwiftParser turns raw FIN text into a ThemeSwiftModel: header fields from blocks
 * 1, 2, 3 and 5, references from block 4, and the ACK/NAK case where a wrapper carrying tag 451
 * comes before the original message. Every test builds a new parser through parse, so no parser
 * state is shared between tests. It also covers the static search helper and main, which reads a
 * sample file and prints references.
 */
package com.bs.themebridge.swift.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bs.themebridge.swift.model.ThemeSwiftModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ThemeSwiftParserTest {

	/**
	 * An input message (block 2 starts with I) with a 32A of "230115USD1000,50", which should give
	 * currency USD and amount "1000,50", plus block 3 tags 108/119 and a block 5 trailer.
	 */
	private static final String OUTWARD = "{1:F01BANKAEAAAXXX1234123456}{2:I103BANKUS33XXXXN}{3:{108:MUR0001}{119:STP}}{4:\n"
			+ ":20:OUR001\n:23B:CRED\n:32A:230115USD1000,50\n:50K:/123\nJOHN\n:59:/456\nJANE\n:71A:SHA\n-}"
			+ "{5:{MAC:ABCD1234}{CHK:123456789ABC}}";
	/**
	 * Block 4 is left open on purpose, so each test can add its own 451/405 tags and the closing
	 * brace.
	 */
	private static final String WRAPPER = "{1:F21BANKAEAAAXXX1234123456}{4:{177:2301151200}";

	private ThemeSwiftModel parse(String message) {
		return new ThemeSwiftParser().parseSwiftMessage(message);
	}

	@Test
	public void outwardRegularMessage() {
		ThemeSwiftModel m = parse(OUTWARD);
		// The sender BIC is the 12-character terminal BANKAEAAAXXX with its ninth character
		// dropped, giving BANKAEAAXXX; the dropped "A" is the terminal code.
		assertEquals("BANKAEAAXXX", m.getSenderBICCode());
		assertEquals("BANK", m.getSenderBankCode());
		assertEquals("AE", m.getSenderCountryCode());
		assertEquals("A", m.getSenderTerminalCode());
		// Receiver BANKUS33XXXX from block 2 loses its ninth character in the same way and becomes
		// BANKUS33XXX.
		assertEquals("BANKUS33XXX", m.getReceiverBICCode());
		assertEquals("103", m.getMessageType());
		assertEquals("I", m.getDirection());
		assertEquals("OUR001", m.getOurReference());
		assertEquals("OUR001", m.getMasterReference());
		assertEquals("1/1", m.getSequenceOfTotal());
		assertEquals("USD", m.getCurrency());
		assertEquals("1000,50", m.getAmount());
		assertEquals("MUR0001", m.getMessageUserReference());
		assertEquals("STP", m.getValidationFlag());
		assertEquals("ABCD1234", m.getMacReference());
		assertEquals("123456789ABC", m.getChkReference());
		assertEquals("Regular", m.getAckNak());
		assertEquals("N", m.getIsAckNak());
	}

	@Test
	public void inwardRegularMessage() {
		// For an output message (O), the sender comes from inside block 2 and the receiver from
		// block 1, the reverse of the outward case.
		ThemeSwiftModel m = parse("{1:F01BANKUS33AXXX0001000001}{2:O1031200230115BANKAEAAAXXX12341234562301151201N}{4:\n"
				+ ":20:THEIR1\n:21:OUR1\n:32A:230115EUR500,\n-}");
		assertEquals("BANKAEAAXXX", m.getSenderBICCode());
		assertEquals("BANKUS33XXX", m.getReceiverBICCode());
		assertEquals("THEIR1", m.getTheirReference());
		// Inward, the master reference is their 20, and 21 supplies our reference.
		assertEquals("THEIR1", m.getMasterReference());
		assertEquals("OUR1", m.getOurReference());
		assertEquals("O", m.getDirection());
		assertEquals("103", m.getMessageType());
		// The trailing comma stays, so the amount is not normalised.
		assertEquals("500,", m.getAmount());
	}

	@Test
	public void ackWrapper() {
		String wrapper = WRAPPER + "{451:0}}";
		// With 451:0 the wrapper gives ACK, but the BICs and references come from the embedded
		// original message.
		ThemeSwiftModel m = parse(wrapper + OUTWARD);
		assertEquals("ACK", m.getAckNak());
		assertEquals("Y", m.getIsAckNak());
		assertEquals("0", m.getTag451Value());
		assertEquals(wrapper, m.getAckNakHdr());
		assertEquals(OUTWARD, m.getHdrRemovedSwiftMsg());
		assertEquals(wrapper + OUTWARD, m.getSwiftFullInMsg());
		assertEquals("OUR001", m.getTag20Reference());
		// A missing tag 21 gives an empty string, not null.
		assertEquals("", m.getTag21Reference());
		assertEquals("1/1", m.getSequenceOfTotal());
		assertEquals("BANKUS33XXX", m.getReceiverBICCode());
	}

	@Test
	public void nakWrapperWithAndWithoutErrorCode() {
		ThemeSwiftModel m = parse(WRAPPER + "{451:1}{405:T27}}" + OUTWARD);
		assertEquals("NAK", m.getAckNak());
		assertEquals("Y", m.getIsAckNak());
		assertEquals("1", m.getTag451Value());
		assertEquals("T27", m.getTag405Value());
		assertEquals("1/1", m.getSequenceOfTotal());
		// NAK without a 405 error code gives an empty string.
		assertEquals("", parse(WRAPPER + "{451:1}}" + OUTWARD).getTag405Value());
	}

	@Test
	public void searchKeyValueRunsToNextColonOverJoinedLines() {
		String text = ":20:REF1\n:79:LINE ONE\nLINE TWO\n:21:NONREF\n";
		assertEquals("REF1", ThemeSwiftParser.getSwiftSearchKeyValue(text, ":20:"));
		// Continuation lines are joined with no separator, and the value ends at the next colon
		// tag.
		assertEquals("LINE ONELINE TWO", ThemeSwiftParser.getSwiftSearchKeyValue(text, ":79:"));
		assertEquals("", ThemeSwiftParser.getSwiftSearchKeyValue(text, ":27:"));
		assertEquals("", ThemeSwiftParser.getSwiftSearchKeyValue("", ":20:"));
	}

	@Test
	public void mainPrintsReferencesOfGivenFile() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			// The path is relative to the working directory, and the printed lines have the form
			// "tag >>-->>value<<--<<".
			ThemeSwiftParser.main(new String[] {"samples/mt202-ack.txt"});
		} finally {
			// Restoring stdout in finally keeps a failed call from leaving output captured for
			// later tests.
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("20 >>-->>FT23015BANK001<<--<<"));
		assertTrue(buf.toString().contains("21 >>-->>INV2023-0042<<--<<"));
	}

	@Test
	public void messageWithout32AStillGetsTrailer() {
		ThemeSwiftModel m = parse("{1:F01BANKAEAAAXXX1234123456}{2:I199BANKUS33XXXXN}{4:\n:20:REF1\n:79:HELLO\n-}{5:{CHK:123456789ABC}}");
		// Without 32A, currency and amount stay null, yet the trailer is still read.
		assertNull(m.getCurrency());
		assertNull(m.getAmount());
		assertEquals("123456789ABC", m.getChkReference());
	}

	@Test
	public void trailerWithoutBlock4IsRead() {
		String trailer = "{5:{MAC:ABCD1234}{CHK:123456789ABC}}";
		ThemeSwiftModel out = parse("{1:F01BANKAEAAAXXX1234123456}{2:I103BANKUS33XXXXN}" + trailer);
		assertEquals("ABCD1234", out.getMacReference());
		assertEquals("123456789ABC", out.getChkReference());
		ThemeSwiftModel in = parse("{1:F01BANKUS33AXXX0001000001}{2:O1031200230115BANKAEAAAXXX12341234562301151201N}" + trailer);
		assertEquals("ABCD1234", in.getMacReference());
		assertEquals("123456789ABC", in.getChkReference());
	}

	@Test
	public void unrecognisedMessagesGetEmptyOrRegularModel() {
		// A wrapper with no 451 tag produces an empty model: no ACK/NAK flag and no BIC.
		ThemeSwiftModel wrapper = parse(WRAPPER + "}" + OUTWARD);
		assertNull(wrapper.getAckNak());
		assertNull(wrapper.getIsAckNak());
		assertNull(wrapper.getSenderBICCode());

		// With no block 2, the message is still marked Regular and kept whole, but sender and
		// message stay null.
		String noBlock2 = "{1:F01BANKAEAAAXXX1234123456}{4:\n:20:REF1\n-}";
		ThemeSwiftModel regular = parse(noBlock2);
		assertEquals("Regular", regular.getAckNak());
		assertEquals("N", regular.getIsAckNak());
		assertEquals(noBlock2, regular.getSwiftFullInMsg());
		assertNull(regular.getSenderBICCode());
		assertNull(regular.getMessage());
	}

}
