/*
 * Describes a filled trade: its type, symbol, share count and fill price. transactionType is free
 * text such as "buy" or "sell", so callers compare strings, and price is the market price the
 * trade filled at.
 */
package com.vast.www;

public class TransactionResult {

	private String transactionType;
	private String symbol;
	private int numShares;
	private float price;

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public int getNumShares() {
		return numShares;
	}

	public void setNumShares(int numShares) {
		this.numShares = numShares;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

}
