/*
 * Carries the parts of one SWIFT message as plain strings: the full and header-stripped text, each
 * block's raw value, the sender and receiver address parts of blocks 1 and 2, block 4 references
 * and amounts, and customer details. Every field is a public String with a matching getter and
 * setter, so callers may use either route. Nothing is validated, converted or derived. No
 * constructor is declared, so every field starts as null until something sets it.
 */
package com.bs.themebridge.swift.model;

/**
 * Declares no equals, hashCode or toString of its own, so two instances with the same field values
 * still compare by identity.
 */
public class ThemeSwiftModel {

	/**
	 * isAckNak is a String, not a boolean, so callers compare its value as text. None of these
	 * fields is filled from another; each holds exactly what was last assigned to it.
	 */
	public String ackNak, isAckNak, ackNakHdr,  tag451Value, tag405Value, swiftFullInMsg, hdrRemovedSwiftMsg, 
				senderBlock1Value, receiverBlock2Value, ackNakBlock3Value, messageBlock4Value,trailerBlock5value;

	/*
	 * Basic header Block 1
	 * */
	
	public String senderBICCode, senderBankCode, senderCountryCode, senderLocationCode, senderTerminalCode,
	senderBranchCode, sequence, session;

	/*
	 * Application header Block 2
	 * */
	
	/* Input */
	public String receiverBICCode, receiverBankCode, receiverCountryCode, receiverLocationCode,
	receiverTerminalCode,receiverBranchCode, messageType, priority, direction, messageUserReference, ValidationFlag;

	
	/*
	 * Swift Block 4
	 * */

	public String  tag20Reference, tag21Reference, tag27Reference, ourReference, theirReference, masterReference, 
				eventReference;
	
	/**
	 * Amounts and currency stay as text, and nothing here parses them into numbers. DateCcyAmount
	 * keeps a capitalised field name, while its accessors are getDateCcyAmount and
	 * setDateCcyAmount.
	 */
	public String  sequenceOfTotal, nostroAccount, DateCcyAmount, currency, amount, macReference,
				chkReference;
	
	/**
	 * transactionDate is a String, so its format is whatever the caller stores.
	 */
	public String message, customerId, customerName, transactionDate; 

	/**
	 * Each getter in this class returns its field as stored, including null when it was never set.
	 * Each setter overwrites its field without checks, so an empty string and null stay distinct.
	 */
	public String getAckNak() {
		return ackNak;
	}

	public void setAckNak(String ackNak) {
		this.ackNak = ackNak;
	}

	/**
	 * Because the type is String, JavaBeans introspection sees getIsAckNak as a property named
	 * isAckNak, not as a boolean accessor for ackNak.
	 */
	public String getIsAckNak() {
		return isAckNak;
	}

	public void setIsAckNak(String isAckNak) {
		this.isAckNak = isAckNak;
	}

	public String getAckNakHdr() {
		return ackNakHdr;
	}

	public void setAckNakHdr(String ackNakHdr) {
		this.ackNakHdr = ackNakHdr;
	}
	public String getTag451Value() {
		return tag451Value;
	}

	public void setTag451Value(String tag451Value) {
		this.tag451Value = tag451Value;
	}

	public String getTag405Value() {
		return tag405Value;
	}

	public void setTag405Value(String tag405Value) {
		this.tag405Value = tag405Value;
	}

	public String getSwiftFullInMsg() {
		return swiftFullInMsg;
	}

	public void setSwiftFullInMsg(String swiftFullInMsg) {
		this.swiftFullInMsg = swiftFullInMsg;
	}

	/**
	 * Stored apart from swiftFullInMsg, and setting one never updates the other, so callers must
	 * keep the two consistent themselves.
	 */
	public String getHdrRemovedSwiftMsg() {
		return hdrRemovedSwiftMsg;
	}

	public void setHdrRemovedSwiftMsg(String hdrRemovedSwiftMsg) {
		this.hdrRemovedSwiftMsg = hdrRemovedSwiftMsg;
	}

	/**
	 * The raw block value is independent of the split sender fields below, so setting it does not
	 * fill senderBICCode or the other sender parts.
	 */
	public String getSenderBlock1Value() {
		return senderBlock1Value;
	}

	public void setSenderBlock1Value(String senderBlock1Value) {
		this.senderBlock1Value = senderBlock1Value;
	}

	/**
	 * As with block 1, the raw value and the split receiver fields are set separately and are
	 * never derived from each other.
	 */
	public String getReceiverBlock2Value() {
		return receiverBlock2Value;
	}

	public void setReceiverBlock2Value(String receiverBlock2Value) {
		this.receiverBlock2Value = receiverBlock2Value;
	}

	public String getAckNakBlock3Value() {
		return ackNakBlock3Value;
	}

	public void setAckNakBlock3Value(String ackNakBlock3Value) {
		this.ackNakBlock3Value = ackNakBlock3Value;
	}

	public String getMessageBlock4Value() {
		return messageBlock4Value;
	}

	public void setMessageBlock4Value(String messageBlock4Value) {
		this.messageBlock4Value = messageBlock4Value;
	}

	public String getTrailerBlock5value() {
		return trailerBlock5value;
	}

	public void setTrailerBlock5value(String trailerBlock5value) {
		this.trailerBlock5value = trailerBlock5value;
	}

	/**
	 * Not built from senderBankCode, senderCountryCode, senderLocationCode, senderTerminalCode or
	 * senderBranchCode, so changing any of those leaves this value as it was.
	 */
	public String getSenderBICCode() {
		return senderBICCode;
	}

	public void setSenderBICCode(String senderBICCode) {
		this.senderBICCode = senderBICCode;
	}

	public String getSenderBankCode() {
		return senderBankCode;
	}

	public void setSenderBankCode(String senderBankCode) {
		this.senderBankCode = senderBankCode;
	}

	public String getSenderCountryCode() {
		return senderCountryCode;
	}

	public void setSenderCountryCode(String senderCountryCode) {
		this.senderCountryCode = senderCountryCode;
	}

	public String getSenderLocationCode() {
		return senderLocationCode;
	}

	public void setSenderLocationCode(String senderLocationCode) {
		this.senderLocationCode = senderLocationCode;
	}

	public String getSenderTerminalCode() {
		return senderTerminalCode;
	}

	public void setSenderTerminalCode(String senderTerminalCode) {
		this.senderTerminalCode = senderTerminalCode;
	}

	public String getSenderBranchCode() {
		return senderBranchCode;
	}

	public void setSenderBranchCode(String senderBranchCode) {
		this.senderBranchCode = senderBranchCode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getReceiverBICCode() {
		return receiverBICCode;
	}

	public void setReceiverBICCode(String receiverBICCode) {
		this.receiverBICCode = receiverBICCode;
	}

	public String getReceiverBankCode() {
		return receiverBankCode;
	}

	public void setReceiverBankCode(String receiverBankCode) {
		this.receiverBankCode = receiverBankCode;
	}

	public String getReceiverCountryCode() {
		return receiverCountryCode;
	}

	public void setReceiverCountryCode(String receiverCountryCode) {
		this.receiverCountryCode = receiverCountryCode;
	}

	public String getReceiverLocationCode() {
		return receiverLocationCode;
	}

	public void setReceiverLocationCode(String receiverLocationCode) {
		this.receiverLocationCode = receiverLocationCode;
	}

	public String getReceiverTerminalCode() {
		return receiverTerminalCode;
	}

	public void setReceiverTerminalCode(String receiverTerminalCode) {
		this.receiverTerminalCode = receiverTerminalCode;
	}

	public String getReceiverBranchCode() {
		return receiverBranchCode;
	}

	public void setReceiverBranchCode(String receiverBranchCode) {
		this.receiverBranchCode = receiverBranchCode;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getMessageUserReference() {
		return messageUserReference;
	}

	public void setMessageUserReference(String messageUserReference) {
		this.messageUserReference = messageUserReference;
	}

	/**
	 * Bean introspection names this property validationFlag, while the field itself is
	 * ValidationFlag, so field-based and property-based mapping see different names.
	 */
	public String getValidationFlag() {
		return ValidationFlag;
	}

	/**
	 * The parameter is lowercase and the field is capitalised, so the bare name on the left refers
	 * to the field. If the parameter were given the field's exact name, this line would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setValidationFlag(String validationFlag) {
		ValidationFlag = validationFlag;
	}

	public String getTag20Reference() {
		return tag20Reference;
	}

	public void setTag20Reference(String tag20Reference) {
		this.tag20Reference = tag20Reference;
	}

	public String getTag21Reference() {
		return tag21Reference;
	}

	public void setTag21Reference(String tag21Reference) {
		this.tag21Reference = tag21Reference;
	}

	public String getTag27Reference() {
		return tag27Reference;
	}

	public void setTag27Reference(String tag27Reference) {
		this.tag27Reference = tag27Reference;
	}

	public String getOurReference() {
		return ourReference;
	}

	public void setOurReference(String ourReference) {
		this.ourReference = ourReference;
	}

	public String getTheirReference() {
		return theirReference;
	}

	public void setTheirReference(String theirReference) {
		this.theirReference = theirReference;
	}

	public String getMasterReference() {
		return masterReference;
	}

	public void setMasterReference(String masterReference) {
		this.masterReference = masterReference;
	}

	public String getEventReference() {
		return eventReference;
	}

	public void setEventReference(String eventReference) {
		this.eventReference = eventReference;
	}

	public String getSequenceOfTotal() {
		return sequenceOfTotal;
	}

	public void setSequenceOfTotal(String sequenceOfTotal) {
		this.sequenceOfTotal = sequenceOfTotal;
	}

	public String getNostroAccount() {
		return nostroAccount;
	}

	public void setNostroAccount(String nostroAccount) {
		this.nostroAccount = nostroAccount;
	}

	public String getDateCcyAmount() {
		return DateCcyAmount;
	}

	/**
	 * Same casing as setValidationFlag: the capitalised name is the field and the lowercase name
	 * is the parameter, which is why no this. is needed.
	 */
	public void setDateCcyAmount(String dateCcyAmount) {
		DateCcyAmount = dateCcyAmount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMacReference() {
		return macReference;
	}

	public void setMacReference(String macReference) {
		this.macReference = macReference;
	}

	public String getChkReference() {
		return chkReference;
	}

	public void setChkReference(String chkReference) {
		this.chkReference = chkReference;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * The class keeps no derived state, so its setters may be called in any order and any number
	 * of times.
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

}
