/*
 * Serializable local portfolio model holding a vector of holdings, an ID and available cash. It
 * renders itself as HTML table rows: one per holding, then a cash row and a total-value row, with
 * alternating colours. The holdings vector must contain only PortfolioHolding objects, because
 * each element is cast to that type for its row HTML and its current value.
 */
package com.ibm.vast.stockdemo;

import java.io.Serializable;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Vector;

public class Portfolio implements Serializable {

	Vector holdings;
	String portfolioId;
	float availableCash;
	

	/**
	 * Returns the even colour when the flag is true; toHtmlString flips the flag after each row.
	 */
	private String bgColor(boolean isEvenLine) {
		if (isEvenLine) {
			return Constants.HtmlEvenBgColor;
		} else {
			return Constants.HtmlOddBgColor;
		}
	}
	
	private String cashHoldingsHtmlString( String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("<td>Cash Holdings:</td>");
		html.write("<td>&nbsp;</td>");
		html.write("<td>&nbsp;</td>");
		html.write(
			"<td align=\"right\">"
				+ formatter.format(availableCash)
				+ "</td>"
		);
		html.write("</tr>");
		return html.toString();
	}
	

	/**
	 * Returns the internal vector itself, so changes made through it alter this portfolio.
	 */
	public Vector getHoldings() {
		return holdings;
	}


	/**
	 * Colours start odd. With three holdings the rows run odd, even, odd, then cash even and total
	 * odd. A null holdings vector throws NullPointerException.
	 */
	public String toHtmlString() {
		StringWriter html = new StringWriter();
		boolean evenElement = false;
		for (Enumeration e = holdings.elements(); e.hasMoreElements();) {
			html.write(((PortfolioHolding) e.nextElement()).toHtmlString(bgColor(evenElement)));
			evenElement = !evenElement;
		}
		html.write(cashHoldingsHtmlString( bgColor(evenElement)));
		evenElement = !evenElement;
		html.write(totalValueHtmlString( bgColor(evenElement)));
		return html.toString();
	}
	
	/**
	 * Example: holdings worth 120.0 and 80.0 with 50.0 cash total 250.0.
	 */
	public float totalValue() {
		float runningTotal = 0.0f;
		for (Enumeration e = holdings.elements(); e.hasMoreElements();) {
			runningTotal += ((PortfolioHolding) e.nextElement()).totalCurrentValue();
		}
		runningTotal += availableCash;
		return runningTotal;
	}
	
	/**
	 * Recomputes totalValue on each call, so the row reflects the current holdings.
	 */
	private String totalValueHtmlString( String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("<td>Total Value:</td>");
		html.write("<td>&nbsp;</td>");
		html.write("<td>&nbsp;</td>");
		html.write( 
			"<td align=\"right\">"
				+ formatter.format( totalValue())
				+ "</td>"
		);
		html.write("</tr>");
		return html.toString();
	}

}
