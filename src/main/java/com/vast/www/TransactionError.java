/*
 * The failure half of a TransactionResponse, pairing a numeric code with its text. The int code is
 * 0 until set.
 */
package com.vast.www;

public class TransactionError {

	private int errorCode;
	private String errorText;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

}
