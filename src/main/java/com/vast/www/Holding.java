/*
 * One stock position: its symbol, current quote and transaction records. The records carry signed
 * share counts that callers such as HtmlStringFormatter sum to get the shares held.
 */
package com.vast.www;

public class Holding {

	private String symbol;
	private StockInfo stockInfo;
	private TransactionRecord[] transactionRecord;

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public StockInfo getStockInfo() {
		return stockInfo;
	}

	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}

	public TransactionRecord[] getTransactionRecord() {
		return transactionRecord;
	}

	public void setTransactionRecord(TransactionRecord[] transactionRecord) {
		this.transactionRecord = transactionRecord;
	}

	/**
	 * Indexed accessors read and write the existing array in place, so the array must be set first
	 * and i must be within its bounds.
	 */
	public TransactionRecord getTransactionRecord(int i) {
		return transactionRecord[i];
	}

	public void setTransactionRecord(int i, TransactionRecord value) {
		transactionRecord[i] = value;
	}

}
