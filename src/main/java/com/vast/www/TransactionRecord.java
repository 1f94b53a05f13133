/*
 * One signed share count: buys are positive and sells negative, so a holding's records sum to the
 * shares held.
 */
package com.vast.www;

public class TransactionRecord {

	private int numShares;

	public int getNumShares() {
		return numShares;
	}

	public void setNumShares(int numShares) {
		this.numShares = numShares;
	}

}
