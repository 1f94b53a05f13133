/*
 * Holdings plus the uninvested cash. The renderers add that cash to the holdings' value to get the
 * total.
 */
package com.vast.www;

public class Portfolio {

	private Holdings holdings;
	private float availableCash;

	public Holdings getHoldings() {
		return holdings;
	}

	public void setHoldings(Holdings holdings) {
		this.holdings = holdings;
	}

	public float getAvailableCash() {
		return availableCash;
	}

	public void setAvailableCash(float availableCash) {
		this.availableCash = availableCash;
	}

}
