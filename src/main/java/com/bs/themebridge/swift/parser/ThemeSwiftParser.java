/*
 * Turns raw SWIFT FIN text into a ThemeSwiftModel. It uses Prowide's ConversionService to split
 * the text into blocks 1 to 5, then copies addresses, references, amounts and trailer values into
 * the model. parseSwiftMessage is the entry point. It recognises an ACK/NAK wrapper by its
 * "{1:F21" header, strips that header and parses the rest as an outgoing message; otherwise it
 * picks the inward or outward parser from the "{2:O" or "{2:I" marker. The two block parsers
 * differ in which block holds the sender and receiver addresses and in whether tag 20 or tag 21
 * becomes our reference. getSwiftSearchKeyValue is a plain text lookup, used for the ACK/NAK
 * references and by main, which reads a message file and prints its :20: and :21: values.
 */
package com.bs.themebridge.swift.parser;

import com.bs.themebridge.swift.model.ThemeSwiftModel;
import com.bs.themebridge.swift.util.AlphaNumericSegregation;
import com.bs.themebridge.swift.util.ThemeSwiftUtil;
import com.prowidesoftware.swift.io.ConversionService;
import com.prowidesoftware.swift.model.SwiftBlock1;
import com.prowidesoftware.swift.model.SwiftBlock2;
import com.prowidesoftware.swift.model.SwiftBlock3;
import com.prowidesoftware.swift.model.SwiftBlock4;
import com.prowidesoftware.swift.model.SwiftBlock5;
import com.prowidesoftware.swift.model.SwiftMessage;
import com.prowidesoftware.swift.model.Tag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * Holds no fields, so one instance can parse any number of messages; every parse call builds and
 * returns a new model.
 */
public class ThemeSwiftParser {

    /**
     * The first command-line argument, when given, replaces the built-in path; otherwise the last
     * hard-coded assignment is the file read. Only an IOException from reading the file is caught
     * here, so anything thrown by getSwiftSearchKeyValue propagates out of main.
     */
    public static void main(String args[]) {

        System.out.println("************ SWIFT WIFE PARSER initiated **************");

        try {

            // Swift incoming message Process directly
			String path = "";
			path = "D:\\_UserA\\00_TASK\\SWIFT-Inward-TEST\\02SwiftInward_ACK.txt";
			path = "D:\\_UserA\\00_TASK\\SWIFT-Inward-TEST\\02SwiftInward_NAK.txt";
			path = "D:\\_UserA\\00_TASK\\SWIFT-Inward-TEST\\03SwiftInward01_BillRef.txt";
			if (args.length > 0) {
				path = args[0];
			}

            // The file contents go straight to the text lookup without block parsing, so this only
            // shows what getSwiftSearchKeyValue extracts from raw text.
            String swiftIncomingMessage = ThemeSwiftUtil.readFile(path);
			System.out.println("20 >>-->>"+getSwiftSearchKeyValue(swiftIncomingMessage, ":20:")+"<<--<<");
			System.out.println("21 >>-->>"+getSwiftSearchKeyValue(swiftIncomingMessage, ":21:")+"<<--<<");

            System.out.println("************ SWIFT WIFE PARSER finished **************");
        } catch (IOException e) {
            System.out.println("Exceptions!!! " + e.getMessage());
            e.printStackTrace();
		}

	}

    /**
     * Classifies the message and sets the ACK/NAK fields on top of what the block parsers return.
     * "{1:F21" is tested first because an ACK/NAK still contains the original message, including
     * its own "{2:" block. A wrapper with neither {451:0} nor {451:1} returns a blank model with
     * no flags set. A non-wrapper with neither block-2 marker still gets the "Regular" flags, but
     * on a blank model. A null message throws NullPointerException at the first contains call.
     */
    public ThemeSwiftModel parseSwiftMessage(String swiftMessage) {

        String swiftAckNakHdr = "";
        String swiftInmsgF21removed = "";
        ThemeSwiftModel tsmodelObj = new ThemeSwiftModel();

        if (swiftMessage.contains("{1:F21")) {

            // The literal {451:0} or {451:1} check alone decides the branch, and each branch
            // writes its own fixed tag451Value.
            if (swiftMessage.contains("{451:0}")) { // ACK message
                System.out.println("******** Swift Inward ACK Message ********");
                int startIndex, endIndex, startAckNakIndex, endAckNakIndex;

                // :451:
                startIndex = swiftMessage.indexOf("{451:0}");
                endIndex = swiftMessage.indexOf("{451:0}");
                String tag451 = swiftMessage.substring(startIndex, endIndex + 7);
                String tag451Value = tag451.substring(5, 6);

                // remove AH header alone
                startAckNakIndex = swiftMessage.indexOf("{1:F21");
                // The wrapper runs from "{1:F21" up to, but not including, the "{1:F01" that
                // starts the original message. If "{1:F01" is absent, indexOf gives -1 and
                // substring throws StringIndexOutOfBoundsException, which this method does not
                // catch.
                endAckNakIndex = swiftMessage.indexOf("{1:F01");
                swiftAckNakHdr = swiftMessage.substring(startAckNakIndex, endAckNakIndex);
                // replace removes every occurrence of the wrapper text. For
                // "{1:F21...}{4:{177:...}{451:0}}{1:F01...}{2:I103...}..." only
                // "{1:F01...}{2:I103...}..." remains.
                swiftInmsgF21removed = swiftMessage.replace(swiftAckNakHdr, "");
                // The stripped message is the one this side sent, so it goes through the outward
                // parser; the ACK fields are then set on the model that parser returns.
                tsmodelObj = parseSwiftOutwardMessage(swiftInmsgF21removed);
                tsmodelObj.setIsAckNak("Y");
                tsmodelObj.setAckNak("ACK");
                tsmodelObj.setTag451Value("0");
                tsmodelObj.setTag405Value("");
                tsmodelObj.setAckNakHdr(swiftAckNakHdr);
                tsmodelObj.setHdrRemovedSwiftMsg(swiftInmsgF21removed);
                tsmodelObj.setSwiftFullInMsg(swiftMessage);

                // Tag:20 Tag:21
                String tag20Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":20:");
                String tag21Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":21:");
                tsmodelObj.setTag20Reference(tag20Reference);
                tsmodelObj.setTag21Reference(tag21Reference);
                tsmodelObj.setOurReference(tag20Reference);
                tsmodelObj.setTheirReference(tag21Reference);
                String tag27Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":27:");
                // When isValidString rejects the :27: lookup result, the message is treated as a
                // single part and gets "1/1".
                if (ThemeSwiftUtil.isValidString(tag27Reference)) {
                    tsmodelObj.setSequenceOfTotal(tag27Reference);
                } else {
                    tsmodelObj.setSequenceOfTotal("1/1");
                }

            } else if (swiftMessage.contains("{451:1}")) { // NAK message
                // Follows the same steps as the ACK branch, plus the NAK flags and the optional
                // {405:} error code.
                System.out.println("******** Swift Inward NAK Message ******** ");
                int startIndex, endIndex, startAckNakIndex, endAckNakIndex;

                // :451:
                startIndex = swiftMessage.indexOf("{451:1}");
                endIndex = swiftMessage.indexOf("{451:1}");
                String tag451 = swiftMessage.substring(startIndex, endIndex + 7);
                String tag451Value = tag451.substring(5, 6);

				/*
					{177:220715105313}{451:1}{405:xyz}
					{405:xyz} 405 is non-mandatory.
				*/
                String tag405ErrCode = "";
                // Takes the three characters after "{405:", so "{405:ABC}" gives "ABC". The
                // nine-character window needs at least nine characters from "{405:" onward, or
                // substring throws. Without the tag, the code stays an empty string.
                if (swiftMessage.contains("{405:")) {
                    int start405Index, end405Index;
                    start405Index = swiftMessage.indexOf("{405:");
                    end405Index = swiftMessage.indexOf("{405:");
                    String tag405 = swiftMessage.substring(start405Index, end405Index + 9);
                    tag405ErrCode = tag405.substring(5, 8);
                }

                // remove AH header alone
                startAckNakIndex = swiftMessage.indexOf("{1:F21");
                endAckNakIndex = swiftMessage.indexOf("{1:F01");
                swiftAckNakHdr = swiftMessage.substring(startAckNakIndex, endAckNakIndex);
                swiftInmsgF21removed = swiftMessage.replace(swiftAckNakHdr, "");
                // As in the ACK branch, the stripped original message is parsed as outward before
                // the NAK fields are added.
                tsmodelObj = parseSwiftOutwardMessage(swiftInmsgF21removed);
                tsmodelObj.setIsAckNak("Y");
                tsmodelObj.setAckNak("NAK");
                tsmodelObj.setTag451Value("1");
                tsmodelObj.setTag405Value(tag405ErrCode);
                tsmodelObj.setAckNakHdr(swiftAckNakHdr);
                tsmodelObj.setHdrRemovedSwiftMsg(swiftInmsgF21removed);
                tsmodelObj.setSwiftFullInMsg(swiftMessage);

                // Tag:20 Tag:21
                String tag20Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":20:");
                String tag21Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":21:");
                tsmodelObj.setTag20Reference(tag20Reference);
                tsmodelObj.setTag21Reference(tag21Reference);
                tsmodelObj.setOurReference(tag20Reference);
                tsmodelObj.setTheirReference(tag21Reference);

                // Tag:27
                String tag27Reference = getSwiftSearchKeyValue(swiftInmsgF21removed, ":27:");
                if (ThemeSwiftUtil.isValidString(tag27Reference)) {
                    tsmodelObj.setSequenceOfTotal(tag27Reference);
                } else {
                    tsmodelObj.setSequenceOfTotal("1/1");
                }

            }
        } else {
            // "{2:O" marks an output (received) block 2 and "{2:I" an input (sent) one. "{2:O" is
            // tested first, and a message with neither marker keeps the blank model created above.
            if (swiftMessage.contains("{2:O")) {
                System.out.println("******** Regular Swift inward message ********");
                tsmodelObj = parseSwiftInwardMessage(swiftMessage);
            } else if (swiftMessage.contains("{2:I")) {
                System.out.println("******** Outward Swift Regular message ********");
                tsmodelObj = parseSwiftOutwardMessage(swiftMessage);
            }

            // it could be outward message too
            tsmodelObj.setIsAckNak("N");
            tsmodelObj.setAckNak("Regular");
            tsmodelObj.setTag451Value("");
            tsmodelObj.setTag405Value("");
            tsmodelObj.setAckNakHdr("");
            // swiftInmsgF21removed still holds its initial empty string on this path, so regular
            // messages carry an empty header-removed text. Only SwiftFullInMsg keeps the text.
            tsmodelObj.setHdrRemovedSwiftMsg(swiftInmsgF21removed);
            tsmodelObj.setSwiftFullInMsg(swiftMessage);

        }

        return tsmodelObj;
    } // end of parseSwiftMessage

    /**
     * Parses a message whose block 1 carries the sender's address and block 2 the receiver's, as
     * in an input message or the original inside an ACK/NAK. Blocks are read in order and only
     * when present, so a later block can overwrite a field set by an earlier one. Any exception,
     * including a substring past the end of a short block value, is caught and printed, and the
     * partly filled model is returned. Text rejected by isValidString yields an empty model.
     */
    private ThemeSwiftModel parseSwiftOutwardMessage(String swiftMessage) {

        ThemeSwiftModel swiftBeanModel = new ThemeSwiftModel();

        if (ThemeSwiftUtil.isValidString(swiftMessage)) {

            try {
                ConversionService cService = new ConversionService();
                // getMessageFromFIN splits the FIN text into block objects; the raw text is also
                // stored on the model.
                SwiftMessage aSwiftMessage = cService.getMessageFromFIN(swiftMessage);
                swiftBeanModel.setMessage(swiftMessage);

                SwiftBlock1 block1 = null;
                SwiftBlock2 block2 = null;
                SwiftBlock3 block3 = null;
                SwiftBlock4 block4 = null;
                SwiftBlock5 block5 = null;

                // Getting BLOCK 1 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock1())) {
                    block1 = aSwiftMessage.getBlock1();

                    String senderBlock1Data = block1.getBlockValue();
                    swiftBeanModel.setSenderBlock1Value(senderBlock1Data);

                    // The logical terminal check only guards the text cutting; the positions below
                    // are taken from the block value string itself.
                    if (ThemeSwiftUtil.isValidString(block1.getLogicalTerminal())) {
                        String senderBIC = "";

                        // Block 1 starts with a three-character application and service id,
                        // followed by the 12-character logical terminal. For
                        // "F01ABCDUS33AXXX0000000000" this gives bank "ABCD", country "US",
                        // location "33", terminal "A", branch "XXX" and BIC "ABCDUS33XXX". The
                        // terminal letter is kept separately and left out of the BIC.
                        String senderBankCode = senderBlock1Data.substring(3, 7);
                        String senderCountryCode = senderBlock1Data.substring(7, 9);
                        String senderLocationCode = senderBlock1Data.substring(9, 11);
                        String senderTerminalCode = senderBlock1Data.substring(11, 12);
                        String senderBranchCode = senderBlock1Data.substring(12, 15);
                        senderBIC = senderBankCode + senderCountryCode + senderLocationCode + senderBranchCode;

                        swiftBeanModel.setSenderBICCode(senderBIC);
                        swiftBeanModel.setSenderBankCode(senderBankCode);
                        swiftBeanModel.setSenderCountryCode(senderCountryCode);
                        swiftBeanModel.setSenderLocationCode(senderLocationCode);
                        swiftBeanModel.setSenderTerminalCode(senderTerminalCode);
                        swiftBeanModel.setSenderBranchCode(senderBranchCode);
                    }

                    // Sequence and session numbers are copied only when the library reports a
                    // non-empty value.
                    if (ThemeSwiftUtil.isValidString(block1.getSequenceNumber())) {
                        swiftBeanModel.setSequence(block1.getSequenceNumber());
                    }

                    if (ThemeSwiftUtil.isValidString(block1.getSessionNumber())) {
                        swiftBeanModel.setSession(block1.getSessionNumber());
                    }
                }

                // Getting BLOCK 2 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock2())) {
                    block2 = aSwiftMessage.getBlock2();

                    String receiverBlock2Data = block2.getBlockValue();
                    swiftBeanModel.setReceiverBlock2Value(block2.getBlockValue());

                    String receiverBIC = "";
                    // In an input block 2, the first character is the direction, the next three
                    // are the message type and the next twelve are the receiver's logical
                    // terminal. For "I103EFGHGB2LXXXXN" this gives direction "I", type "103", bank
                    // "EFGH", country "GB", location "2L", terminal "X", branch "XXX" and BIC
                    // "EFGHGB2LXXX". A value shorter than 16 characters throws and ends parsing in
                    // the catch block.
                    String direction = receiverBlock2Data.substring(0, 1);
                    String messageType = receiverBlock2Data.substring(1, 4);
                    String receiverBankCode = receiverBlock2Data.substring(4, 8);
                    String receiverCountryCode = receiverBlock2Data.substring(8, 10);
                    String receiverLocationCode = receiverBlock2Data.substring(10, 12);
                    String receiverTerminalCode = receiverBlock2Data.substring(12, 13);
                    String receiverBranchCode = receiverBlock2Data.substring(13, 16);
                    receiverBIC = receiverBankCode + receiverCountryCode + receiverLocationCode + receiverBranchCode;

                    swiftBeanModel.setReceiverBICCode(receiverBIC);
                    swiftBeanModel.setDirection(direction);
                    swiftBeanModel.setMessageType(messageType);
                    swiftBeanModel.setReceiverBankCode(receiverBankCode);
                    swiftBeanModel.setReceiverCountryCode(receiverCountryCode);
                    swiftBeanModel.setReceiverLocationCode(receiverLocationCode);
                    swiftBeanModel.setReceiverTerminalCode(receiverTerminalCode);
                    swiftBeanModel.setReceiverBranchCode(receiverBranchCode);

                    if (ThemeSwiftUtil.isValidString(block2.getMessagePriority())) {
                        swiftBeanModel.setPriority(block2.getMessagePriority());
                    }

                    // The library's message type, when non-empty, replaces the one cut from the
                    // text above.
                    if (ThemeSwiftUtil.isValidString(block2.getMessageType())) {
                        swiftBeanModel.setMessageType(block2.getMessageType());
                    }
                }

                // Getting BLOCK 3 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock3())) {
                    block3 = aSwiftMessage.getBlock3();

                    StringBuilder block3Message = new StringBuilder();

                    // The field is rewritten after each tag, so it ends up holding every non-empty
                    // tag as a ":name:value" line. A block 3 with no tags leaves the field unset.
                    for (Tag tag : block3.getTags()) {

                        if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                            block3Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                        }

                        swiftBeanModel.setAckNakBlock3Value(block3Message.toString());
                    }

                    // Tags 108 and 119 are looked up by name and copied only when isValidString
                    // accepts them.
                    if (ThemeSwiftUtil.isValidString(block3.getTagValue("108"))) {
                        String tag108Values = block3.getTagValue("108");
                        swiftBeanModel.setMessageUserReference(tag108Values);
                    }

                    if (ThemeSwiftUtil.isValidString(block3.getTagValue("119"))) {
                        String tag119Values = block3.getTagValue("119");
                        swiftBeanModel.setValidationFlag(tag119Values);
                    }
                }

                // Getting BLOCK 4 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock4())) {
                    block4 = aSwiftMessage.getBlock4();

                    if (ThemeSwiftUtil.isValidObject(block4.getTags())) {
                        StringBuilder block4Message = new StringBuilder();

                        // As with block 3, the block 4 text is rebuilt after each tag and keeps
                        // only tags with non-empty values.
                        for (Tag tag : block4.getTags()) {

                            if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                                block4Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                            }

                            swiftBeanModel.setMessageBlock4Value(block4Message.toString());
                        }

                        // Outward view: tag 20 is our own reference and also the master reference,
                        // and tag 21 is the counterparty's reference.
                        String ourReference = block4.getTagValue("20");
                        swiftBeanModel.setTag20Reference(ourReference);
                        swiftBeanModel.setOurReference(ourReference);
                        swiftBeanModel.setMasterReference(ourReference);

                        String theirReference = block4.getTagValue("21");
                        swiftBeanModel.setTag21Reference(theirReference);
                        swiftBeanModel.setTheirReference(theirReference);

                        // Tag 27 gives the part and total for a multi-part message; when
                        // getTagValue returns null, the message counts as one part, "1/1".
                        String sequenceOfTotal = block4.getTagValue("27");
                        if (sequenceOfTotal != null) {
                            swiftBeanModel.setSequenceOfTotal(sequenceOfTotal);
                        } else {
                            swiftBeanModel.setSequenceOfTotal("1/1");
                        }

                        String nostroaccount = block4.getTagValue("25");
                        swiftBeanModel.setNostroAccount(nostroaccount);

                        // The raw 32A value is first written to amount and then replaced by the
                        // getNumericals result, while getAlphabets supplies the currency. How the
                        // value is split is decided by AlphaNumericSegregation.
                        String amountCcy = block4.getTagValue("32A");
                        swiftBeanModel.setAmount(amountCcy);
                        String currency = AlphaNumericSegregation.getAlphabets(amountCcy);
                        swiftBeanModel.setCurrency(currency);
                        String amount = AlphaNumericSegregation.getNumericals(amountCcy);
                        swiftBeanModel.setAmount(amount);

                    }
                }

                // Getting BLOCK 5 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock5())) {
                    block5 = aSwiftMessage.getBlock5();

                    if (ThemeSwiftUtil.isValidObject(block5.getTags())) {
                        StringBuilder block5Message = new StringBuilder();

                        // Trailer tags are collected into one text the same way as blocks 3 and 4.
                        for (Tag tag : block5.getTags()) {

                            if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                                block5Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                            }

                            swiftBeanModel.setTrailerBlock5value(block5Message.toString());
                        }

                        // MAC and CHK values are stored exactly as getTagValue returns them, with
                        // no presence check.
                        String tagMACValues = block5.getTagValue("MAC");
                        swiftBeanModel.setMacReference(tagMACValues);

                        String tagCHKValues = block5.getTagValue("CHK");
                        swiftBeanModel.setChkReference(tagCHKValues);

                        // Returns the same object as the final return; it only skips the remaining
                        // statements.
                        return swiftBeanModel;
                    }
                }

            } catch (Exception e) {
                // Parse and substring failures end up here, and the fields already set stay on the
                // model that is returned.
                System.out.println("ThemeSwiftParser exceptions..!!! " + e.getMessage());
                e.printStackTrace();
            }
        }

        return swiftBeanModel;
    }

    /**
     * Parses a received message. Here block 1 holds the local receiving terminal, and block 2
     * carries the sender's address inside the input reference. Guards, block order and error
     * handling match parseSwiftOutwardMessage. The differences are where the addresses are cut
     * from and that tag 21, not tag 20, becomes our reference.
     */
    private ThemeSwiftModel parseSwiftInwardMessage(String swiftMessage) {

        ThemeSwiftModel swiftBeanModel = new ThemeSwiftModel();

        if (ThemeSwiftUtil.isValidString(swiftMessage)) {

            try {
                ConversionService cService = new ConversionService();
                SwiftMessage aSwiftMessage = cService.getMessageFromFIN(swiftMessage);
                swiftBeanModel.setMessage(swiftMessage);

                SwiftBlock1 block1 = null;
                SwiftBlock2 block2 = null;
                SwiftBlock3 block3 = null;
                SwiftBlock4 block4 = null;
                SwiftBlock5 block5 = null;

                // Getting BLOCK 1 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock1())) {
                    block1 = aSwiftMessage.getBlock1();

                    String receiverBlock1Data = block1.getBlockValue();
                    // The block 1 value goes into the same field the outward parser uses, so
                    // either parser's result exposes block 1 through one getter.
                    swiftBeanModel.setSenderBlock1Value(receiverBlock1Data);

                    if (ThemeSwiftUtil.isValidString(block1.getLogicalTerminal())) {
                        String receiverBIC = "";
                        // Direction and type cut from block 1 are its first four characters, e.g.
                        // "F" and "01A" for "F01ABCDUS33AXXX...". Block 2 overwrites the direction
                        // unconditionally, and the type whenever the library reports one.
                        String direction = receiverBlock1Data.substring(0, 1);
                        String messageType = receiverBlock1Data.substring(1, 4);
                        // The same positions as in the outward parser, so "F01ABCDUS33AXXX..."
                        // gives receiver BIC "ABCDUS33XXX", now stored as the receiver.
                        String receiverBankCode = receiverBlock1Data.substring(3, 7);
                        String receiverCountryCode = receiverBlock1Data.substring(7, 9);
                        String receiverLocationCode = receiverBlock1Data.substring(9, 11);
                        String receiverTerminalCode = receiverBlock1Data.substring(11, 12);
                        String receiverBranchCode = receiverBlock1Data.substring(12, 15);
                        receiverBIC = receiverBankCode + receiverCountryCode + receiverLocationCode + receiverBranchCode;

                        swiftBeanModel.setReceiverBICCode(receiverBIC);
                        swiftBeanModel.setDirection(direction);
                        swiftBeanModel.setMessageType(messageType);
                        swiftBeanModel.setReceiverBankCode(receiverBankCode);
                        swiftBeanModel.setReceiverCountryCode(receiverCountryCode);
                        swiftBeanModel.setReceiverLocationCode(receiverLocationCode);
                        swiftBeanModel.setReceiverTerminalCode(receiverTerminalCode);
                        swiftBeanModel.setReceiverBranchCode(receiverBranchCode);
                    }

                    if (ThemeSwiftUtil.isValidString(block1.getSequenceNumber())) {
                        swiftBeanModel.setSequence(block1.getSequenceNumber());
                    }

                    if (ThemeSwiftUtil.isValidString(block1.getSessionNumber())) {
                        swiftBeanModel.setSession(block1.getSessionNumber());
                    }
                }

                // Getting BLOCK 2 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock2())) {
                    block2 = aSwiftMessage.getBlock2();

                    String senderBlock2Data = block2.getBlockValue();
                    swiftBeanModel.setReceiverBlock2Value(senderBlock2Data);
                    // The first character of block 2 replaces the direction taken from block 1.
                    swiftBeanModel.setDirection(senderBlock2Data.substring(0, 1));

                    String senderBIC = "";

                    // An output block 2 starts with direction (1), type (3), input time (4) and
                    // input date (6) characters, so the sender's 12-character logical terminal
                    // begins at index 14. For "O1031200" plus a six-digit date plus
                    // "EFGHGB2LXXXX...", this gives bank "EFGH", country "GB", location "2L",
                    // terminal "X" and branch "XXX". A value shorter than 26 characters throws
                    // into the catch block.
                    String senderBankCode = senderBlock2Data.substring(14, 18);
                    String senderCountryCode = senderBlock2Data.substring(18, 20);
                    String senderLocationCode = senderBlock2Data.substring(20, 22);
                    String senderTerminalCode = senderBlock2Data.substring(22, 23);
                    String senderBranchCode = senderBlock2Data.substring(23, 26);
                    senderBIC = senderBankCode + senderCountryCode + senderLocationCode + senderBranchCode;

                    swiftBeanModel.setSenderBICCode(senderBIC);
                    swiftBeanModel.setSenderBankCode(senderBankCode);
                    swiftBeanModel.setSenderCountryCode(senderCountryCode);
                    swiftBeanModel.setSenderLocationCode(senderLocationCode);
                    swiftBeanModel.setSenderTerminalCode(senderTerminalCode);
                    swiftBeanModel.setSenderBranchCode(senderBranchCode);

                    if (ThemeSwiftUtil.isValidString(block2.getMessagePriority())) {
                        swiftBeanModel.setPriority(block2.getMessagePriority());
                    }

                    // As in the outward parser, the library's type wins over any type cut from the
                    // text.
                    if (ThemeSwiftUtil.isValidString(block2.getMessageType())) {
                        swiftBeanModel.setMessageType(block2.getMessageType());
                    }
                }

                // Getting BLOCK 3 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock3())) {
                    block3 = aSwiftMessage.getBlock3();

                    StringBuilder block3Message = new StringBuilder();

                    // Block 3 handling is the same as in the outward parser: one ":name:value"
                    // line per non-empty tag, plus tags 108 and 119.
                    for (Tag tag : block3.getTags()) {

                        if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                            block3Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                        }

                        swiftBeanModel.setAckNakBlock3Value(block3Message.toString());
                    }

                    if (ThemeSwiftUtil.isValidString(block3.getTagValue("108"))) {
                        String tag108Values = block3.getTagValue("108");
                        swiftBeanModel.setMessageUserReference(tag108Values);
                    }

                    if (ThemeSwiftUtil.isValidString(block3.getTagValue("119"))) {
                        String tag119Values = block3.getTagValue("119");
                        swiftBeanModel.setValidationFlag(tag119Values);
                    }
                }

                // Getting BLOCK 4 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock4())) {
                    block4 = aSwiftMessage.getBlock4();

                    if (ThemeSwiftUtil.isValidObject(block4.getTags())) {
                        StringBuilder block4Message = new StringBuilder();

                        // Block 4 text is collected the same way as in the outward parser.
                        for (Tag tag : block4.getTags()) {

                            if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                                block4Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                            }

                            swiftBeanModel.setMessageBlock4Value(block4Message.toString());
                        }

                        // tag reference change for inward
                        String theirReference = block4.getTagValue("20");
                        swiftBeanModel.setTag20Reference(theirReference);
                        swiftBeanModel.setTheirReference(theirReference);
						// In both parsers the master reference comes from tag 20, the reference
						// set by the message's sender.
						swiftBeanModel.setMasterReference(theirReference);

                        // tag reference change for inward
                        String ourReference = block4.getTagValue("21");
                        swiftBeanModel.setTag21Reference(ourReference);
                        swiftBeanModel.setOurReference(ourReference);

                        // A null tag 27 gives "1/1", as in the outward parser.
                        String sequenceOfTotal = block4.getTagValue("27");
                        if (sequenceOfTotal != null) {
                            swiftBeanModel.setSequenceOfTotal(sequenceOfTotal);
                        } else {
                            swiftBeanModel.setSequenceOfTotal("1/1");
                        }

                        String nostroaccount = block4.getTagValue("25");
                        swiftBeanModel.setNostroAccount(nostroaccount);

                        // Amount and currency are handled the same way as in the outward parser,
                        // with the raw 32A value replaced by its numeric part.
                        String amountCcy = block4.getTagValue("32A");
                        swiftBeanModel.setAmount(amountCcy);
                        String currency = AlphaNumericSegregation.getAlphabets(amountCcy);
                        swiftBeanModel.setCurrency(currency);
                        String amount = AlphaNumericSegregation.getNumericals(amountCcy);
                        swiftBeanModel.setAmount(amount);
                    }
                }

                // Getting BLOCK 5 Values
                if (ThemeSwiftUtil.isValidObject(aSwiftMessage.getBlock5())) {
                    block5 = aSwiftMessage.getBlock5();

                    if (ThemeSwiftUtil.isValidObject(block5.getTags())) {
                        StringBuilder block5Message = new StringBuilder();

                        for (Tag tag : block5.getTags()) {

                            if (ThemeSwiftUtil.isValidString(tag.getValue())) {
                                block5Message.append(":" + tag.getName() + ":" + tag.getValue() + "\n");
                            }

                            swiftBeanModel.setTrailerBlock5value(block5Message.toString());
                        }

                        // Trailer values are copied unchecked, as in the outward parser.
                        String tagMACValues = block5.getTagValue("MAC");
                        swiftBeanModel.setMacReference(tagMACValues);

                        String tagCHKValues = block5.getTagValue("CHK");
                        swiftBeanModel.setChkReference(tagCHKValues);

                        // Returns the same object as the final return.
                        return swiftBeanModel;
                    }
                }

            } catch (Exception e) {
                // Failures leave a partly filled model, which is still returned to
                // parseSwiftMessage.
                System.out.println("ThemeSwiftParser exceptions..!!! " + e.getMessage());
                e.printStackTrace();
            }
        }

        return swiftBeanModel;
    }

	// ************ helpers *************************

	public static String getSwiftSearchKeyValue(String swiftMessage, String searchValue) {
		// Text lookup: joins all lines with no separator, finds the first occurrence of
		// searchValue and returns what follows it, up to the next colon. For
		// ":20:REF1\n:21:NONREF\n" and ":20:", the joined text is ":20:REF1:21:NONREF", the match
		// is at 0 and the result is "REF1". A missing key, or a message rejected by isValidString,
		// returns "". A value that contains a colon is cut at it, and a value spread over several
		// lines comes back joined.
		String result = "";

		if (ThemeSwiftUtil.isValidString(swiftMessage)) {

			BufferedReader br = null;
			StringBuffer sb = new StringBuffer();
			String currLine;
			try {
				br = new BufferedReader(new StringReader(swiftMessage));
				// readLine drops the line terminators, so a value ends at the next tag's colon
				// rather than at a line break.
				while ((currLine = br.readLine()) != null) {
					sb.append(currLine);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			// get the position of the string
			int finalIndex = sb.toString().indexOf(searchValue);

			if ((finalIndex >= 0) && (finalIndex < sb.toString().length())) {
				result = sb.toString().substring(finalIndex + searchValue.length());
				// If no colon follows the match, indexOf returns -1 and substring throws
				// StringIndexOutOfBoundsException, which reaches the caller.
				result = result.substring(0,result.indexOf(":"));
			}
		}
		return result;
	}

}
