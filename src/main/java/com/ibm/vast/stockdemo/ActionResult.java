/*
 * Carries the outcome of the last user action as text plus a flag saying whether it came from a
 * query or a transaction. The setters keep at most one flag true, and the typed getters hide the
 * text when their flag is false. Static factories build cleared, query or transaction results.
 */
package com.ibm.vast.stockdemo;

public class ActionResult {

	/**
	 * Both flags start false and the text starts empty, which is the cleared state.
	 */
	boolean isQueryResult = false;
	boolean isTransactionResult = false;
	String resultText = "";

    
	/**
	 * Returns the text only while the query flag is set, so after newTransactionResult("sold")
	 * this returns "" and getTransactionResultText returns "sold".
	 */
	public String getQueryResultText() {
		if (isQueryResult())
			return getResultText();
		else
			return "";
	}

	public String getResultText() {
		return resultText;
	}

	public String getTransactionResultText() {
		if (isTransactionResult())
			return getResultText();
		else
			return "";
	}

	public boolean isQueryResult() {
		return isQueryResult;
	}

	public boolean isTransactionResult() {
		return isTransactionResult;
	}

	/**
	 * Both flags stay false, so both typed getters return "".
	 */
	public static ActionResult newClearResult() {
		 return new ActionResult();
	}

	public static ActionResult newQueryResult() {
		ActionResult newInstance = new ActionResult();
		newInstance.setQueryResult();
		return newInstance;
	}

	public static ActionResult newQueryResult(String s) {
		ActionResult newInstance = new ActionResult();
		newInstance.setQueryResult(s);
		return newInstance;
	}

	public static ActionResult newTransactionResult() {
		ActionResult newInstance = new ActionResult();
		newInstance.setTransactionResult();
		return newInstance;
	}

	public static ActionResult newTransactionResult(String s) {
		ActionResult newInstance = new ActionResult();
		newInstance.setTransactionResult(s);
		return newInstance;
	}

	public void setQueryResult() {
		setQueryResult("");
	}

	/**
	 * Setting one kind always clears the other, so a result is never both a query and a
	 * transaction.
	 */
	public void setQueryResult(String queryString) {
		this.isQueryResult = true;
		this.isTransactionResult = false;
		this.resultText = queryString;
	}

	public void setTransactionResult() {
		setTransactionResult("");
	}

	public void setTransactionResult(String queryString) {
		this.isQueryResult = false;
		this.isTransactionResult = true;
		this.resultText = queryString;
	}

}
