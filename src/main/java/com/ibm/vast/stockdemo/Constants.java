/*
 * Shared DecimalFormat patterns for money and percentages, and alternating table row colours.
 */
package com.ibm.vast.stockdemo;

public class Constants {

	public static final String MonitaryFormatString = "$###,###.00";
	public static final String PercentageFormatString = "%###.00";

	public static final String HtmlOddBgColor = "#f9f9f9";
	public static final String HtmlEvenBgColor = "#e0e0e0";

}
