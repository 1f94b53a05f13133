/*
 * Serializable holder for one stock's quote figures that renders them as a short HTML fragment.
 */
package com.ibm.vast.stockdemo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public class CurrentStockInformation implements Serializable {

	float price;
	float high;
	float low;
	float dollarChange;
	float percentChange;
	int volume;
	String ticker;
	Date lastUpdated;

	public float getPrice() {
		return price;
	}


	/**
	 * The % in the percentage pattern makes DecimalFormat multiply by 100, so a percentChange of
	 * 0.05 shows as %5.00. Money shows two decimals with grouping. lastUpdated must be non-null.
	 */
	public String toHtmlString() {
		DecimalFormat monitaryFormatter = new DecimalFormat(Constants.MonitaryFormatString);
		DecimalFormat percentageFormatter = new DecimalFormat(Constants.PercentageFormatString);
		return (	"Current information for " + ticker + "<br>" +
					"Price: " + monitaryFormatter.format(price) + "<br>" +
					"High: " + monitaryFormatter.format(high) + "<br>" +
					"Low: " + monitaryFormatter.format(low) + "<br>" +
					"Percent change: " + percentageFormatter.format(percentChange) + "<br>" +
					"Last updated: " + lastUpdated.toString());
	}

}
