/*
 * Array wrapper returned by getPortfolio. Callers in the tests read only its first element.
 */
package com.vast.www;

public class Portfolios {

	private Portfolio[] portfolio;

	public Portfolio[] getPortfolio() {
		return portfolio;
	}

	public void setPortfolio(Portfolio[] portfolio) {
		this.portfolio = portfolio;
	}

}
