/*
 * Renders one holding as a four-cell HTML table row: the upper-cased symbol, the share count, then
 * the price and total value, both formatted with Constants.MonitaryFormatString. symbol and
 * currentStockInformation must be set, as neither is checked for null.
 */
package com.ibm.vast.stockdemo;

import java.io.Serializable;
import java.io.StringWriter;
import java.text.DecimalFormat;

public class PortfolioHolding implements Serializable {

	String symbol;
	int shares;
	CurrentStockInformation currentStockInformation;

	public String toHtmlString(String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("\t<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("\t\t<td>" + symbol.toUpperCase() + "</td>\n");
		html.write("\t\t<td>" + Integer.toString(shares) + "</td>\n");
		html.write("\t\t<td>" + formatter.format(currentStockInformation.getPrice()) + "</td>\n");
		html.write(
		"\t\t<td align=\"right\">"
			+ formatter.format(totalCurrentValue())
				+ "</td>\n"
		);
		html.write("\t</tr>\n");
		return html.toString();
	}

	/**
	 * Float product of share count and current price; for example, 5 shares at 20.5 give 102.5,
	 * which fills the row's right-aligned cell.
	 */
	public float totalCurrentValue() {
		return shares * currentStockInformation.getPrice();
	}

}
