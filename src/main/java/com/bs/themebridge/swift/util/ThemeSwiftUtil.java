/*
 * Provides helpers for SWIFT text: null and empty checks, reading a file into a string, pulling a
 * field's value out of a raw message by its tag, and building a reply with the Prowide library.
 * getSwiftSearchKeyValue relies on isValidString before it scans, and constructSwiftMessage uses
 * isValidObject to skip absent map entries. Every method except constructSwiftMessage is static,
 * so that one needs an instance.
 */
package com.bs.themebridge.swift.util;

import com.prowidesoftware.swift.io.writer.SwiftWriter;
import com.prowidesoftware.swift.model.SwiftBlock1;
import com.prowidesoftware.swift.model.SwiftBlock4;
import com.prowidesoftware.swift.model.SwiftMessage;
import com.prowidesoftware.swift.model.Tag;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThemeSwiftUtil {
	
	/**
	 * Returns true for any non-null reference, including empty strings and empty collections.
	 */
	public static boolean isValidObject(Object object) {
		if(object == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * Only null and the exact empty string fail. A string of spaces counts as valid, and
	 * equalsIgnoreCase against the empty string behaves like a plain equals test.
	 */
	public static boolean isValidString(String string) {
		if(string == null || "".equalsIgnoreCase(string)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Appends the platform line separator after every line, including the last. A file without a
	 * final newline therefore gains one, and CRLF endings become the local separator.
	 * try-with-resources closes the reader, and a missing file reaches the caller as an
	 * IOException.
	 */
	public static String readFile( String file ) throws IOException {
	    try( BufferedReader reader = new BufferedReader( new FileReader (file)) ) {
	    String line  = null;
	    StringBuilder stringBuilder = new StringBuilder();
	    String ls = System.getProperty("line.separator");

	    while( ( line = reader.readLine() ) != null ) {
	        stringBuilder.append( line );
	        stringBuilder.append( ls );
	    }

	    return stringBuilder.toString();
	    }
	 }
	
	/*
	 * Returns the text following searchValue up to the next ':' in the
	 * message with its line breaks removed.
	 */
	public static String getSwiftSearchKeyValue(String searchValue, String swiftMessage){
		String result = "";
		if(isValidString(swiftMessage)){
			BufferedReader br = null;
			StringBuffer sb = new StringBuffer();
			try{
					String currLine;
					br = new BufferedReader(new StringReader(swiftMessage));
					// Lines are joined with no separator. A value spread over several lines comes
					// back run together, and a tag at the start of a line directly follows the
					// previous line's last character.
					while ((currLine = br.readLine()) != null) {
						sb.append(currLine);
					}
					
			}catch(IOException e){
				e.printStackTrace();
			}finally{
				try{
					if (br != null)br.close();
				}catch(IOException ex){
					ex.printStackTrace();
				}
			}
			// Only the first match counts. For the sample in main, searching "20:" finds
			// ":20:ACBTB13FGB072"; the remainder starts "ACBTB13FGB072:31C:...", and cutting at
			// the next ':' gives "ACBTB13FGB072". With no later ':' the value runs to the end, no
			// match leaves the result empty, and an empty searchValue matches at index 0.
			int finalIndex = sb.toString().indexOf(searchValue);
			if(finalIndex >= 0 && finalIndex < sb.toString().length()){
				result = sb.toString().substring(finalIndex+searchValue.length());
				int endIndex = result.indexOf(":");
				if(endIndex >= 0){
					result = result.substring(0,endIndex);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Builds two messages from the map. The first takes its logical terminal from key
	 * "Block1LogicalTerminal" and tags 177, 405 and 451. The second takes its terminal from key
	 * "Block1Logical" and tags 20 and 21. Tags go in that fixed order whatever the map order, and
	 * missing or null entries are skipped, so a block 4 may carry no tags.
	 */
	public String constructSwiftMessage(LinkedHashMap responseSwiftMap){
		String message = "";
		SwiftWriter swiftWriter = new SwiftWriter();
		
		SwiftMessage swift1Message = new SwiftMessage();
		if(isValidObject(responseSwiftMap.get("Block1LogicalTerminal"))){
			SwiftBlock1 block1 = new SwiftBlock1();
			block1.setLogicalTerminal(responseSwiftMap.get("Block1LogicalTerminal").toString());
			swift1Message.setBlock1(block1);
		}
		SwiftBlock4 block4 = new SwiftBlock4();
		List<Tag> tagList = new ArrayList<Tag>();
		if(isValidObject(responseSwiftMap.get("177"))){
			Tag tag = new Tag();
			tag.setName("177");
			tag.setValue(responseSwiftMap.get("177").toString());
			tagList.add(tag);
		}
		if(isValidObject(responseSwiftMap.get("405"))){
			Tag tag = new Tag();
			tag.setName("405");
			tag.setValue(responseSwiftMap.get("405").toString());
			tagList.add(tag);
		}
		if(isValidObject(responseSwiftMap.get("451"))){
			Tag tag = new Tag();
			tag.setName("451");
			tag.setValue(responseSwiftMap.get("451").toString());
			tagList.add(tag);
		}
		block4.setTags(tagList); 
		swift1Message.setBlock4(block4);
		
		SwiftMessage swift2Message = new SwiftMessage();
		if(isValidObject(responseSwiftMap.get("Block1Logical"))){
			SwiftBlock1 block1 = new SwiftBlock1();
			block1.setLogicalTerminal(responseSwiftMap.get("Block1Logical").toString());
			swift2Message.setBlock1(block1);
		}
		block4 = new SwiftBlock4();
		tagList = new ArrayList<Tag>();
		if(isValidObject(responseSwiftMap.get("20"))){
			Tag tag = new Tag();
			tag.setName("20");
			tag.setValue(responseSwiftMap.get("20").toString());
			tagList.add(tag);
		}
		if(isValidObject(responseSwiftMap.get("21"))){
			Tag tag = new Tag();
			tag.setName("21");
			tag.setValue(responseSwiftMap.get("21").toString());
			tagList.add(tag);
		}
		block4.setTags(tagList); 
		swift2Message.setBlock4(block4);
		
		StringWriter buf = new StringWriter();
		// Both messages are written into one buffer, so the returned text is the first message
		// immediately followed by the second.
		swiftWriter.writeMessage(swift1Message,buf);
		swiftWriter.writeMessage(swift2Message,buf);
		message = buf.toString();
		return message;
	}
	
	
	/**
	 * Prints the value of tag 20 from the sample message below; with this text it prints
	 * ACBTB13FGB072.
	 */
	public static void main(String[] args){
		String swiftMsg = "{1:F01FGBMAEAA1XXX9999999999}{2:I700BARBAEADXADHN}{4:\r\n" +
			":27:1/1\r\n" +
			":40A:IRREVOCABLE\r\n" +
			":20:ACBTB13FGB072\r\n" +
			":31C:130114\r\n" +
			":40E:UCP LATEST VERSION\r\n" +
			":31D:130204CHENNAI\r\n" +
			":50:NOKIA MOBILE\r\n" +
			"PO BOX 456\r\n" +
			"AIRPORT ROAD\r\n" +
			"AUE\r\n" +
			":59:VOLTAS ELECTRICALS\r\n" +
			"PO BOX 84\r\n" +
			"AIRPORT ROAD\r\n" +
			"ABU DHABI, UAE\r\n" +
			":32B:AED1350,00\r\n" +
			":41A:BARBAEADADH\r\n" +
			"BY PAYMENT\r\n" +
			":43P:NOT ALLOWED\r\n" +
			":43T:NOT ALLOWED\r\n" +
			":71B:ALL FOREIGN BANK CHARGES ARE FOR\r\n" +
			"THE ACCOUNT OF THE BENEFICIARY\r\n" +
			":49:WITHOUT\r\n" +
			"-}\r\n" ;
		System.out.println(getSwiftSearchKeyValue("20:",swiftMsg));
	}
	

}
