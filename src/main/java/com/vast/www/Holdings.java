/*
 * Wraps the Holding array carried inside a Portfolio.
 */
package com.vast.www;

public class Holdings {

	private Holding[] holding;

	public Holding[] getHolding() {
		return holding;
	}

	public void setHolding(Holding[] holding) {
		this.holding = holding;
	}

}
