/*
 * Static helpers that turn web-service result objects into HTML table rows or br-separated text
 * and compute the values shown. A portfolio renders as one row per holding, then a cash row and a
 * total row, with alternating colours. A holding's value is its shares summed over its transaction
 * records times the current price, and the portfolio total adds available cash. Every method
 * builds its output in a local StringWriter and keeps no state.
 */
package com.ibm.vast.stockdemo;

import com.vast.www.Holding;
import com.vast.www.Holdings;
import com.vast.www.StockInfo;
import com.vast.www.TransactionError;
import com.vast.www.TransactionResponse;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class HtmlStringFormatter {
	
	/**
	 * Returns the even colour when the flag is true; callers flip the flag after each row.
	 */
	public static String bgColor(boolean isEvenLine) {
		if (isEvenLine)
			return Constants.HtmlEvenBgColor;
		else
			return Constants.HtmlOddBgColor;
	}
	
	/**
	 * The four cells line up with holding rows: label, two blank cells, then the right-aligned
	 * amount.
	 */
	public static String totalValueHtmlStringFromPortfolio( com.vast.www.Portfolio myPortfolio, String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("<td>Total Value:</td>");
		html.write("<td>&nbsp;</td>");
		html.write("<td>&nbsp;</td>");
		html.write(
			"<td align=\"right\">"
				+ formatter.format( totalValueForPortfolio( myPortfolio ))
				+ "</td>"
		);
		html.write("</tr>");
		return html.toString();
	}
	
	/**
	 * Sums the current value of each holding, then adds cash. Example: 10 shares at 5.0 and 2 at
	 * 20.0 with 100 cash gives 50 + 40 + 100 = 190.0. Float sums can lose cents on large totals.
	 */
	public static float totalValueForPortfolio( com.vast.www.Portfolio myPortfolio ) {
		float runningTotal = 0.0f;
		Holdings holdings = myPortfolio.getHoldings();
		Collection holdingsCollection = getHoldingsCollectionFrom( holdings );
		Iterator i = holdingsCollection.iterator();
		Holding currentHolding;
		while (i.hasNext()) {
			currentHolding = (Holding) i.next();
			runningTotal += totalCurrentValueFromHolding( currentHolding);
		}
		runningTotal += myPortfolio.getAvailableCash();
		return runningTotal;
	}
	
	/**
	 * Rows start with the odd colour. With two holdings the colours run odd, even, then cash odd
	 * and total even.
	 */
	public static String portfolioAsString( com.vast.www.Portfolio myPortfolio ) {
		StringWriter html = new StringWriter();
		boolean evenElement = false;
		Holdings holdings = myPortfolio.getHoldings();
		Holding currentHolding = null;
		Collection holdingsCollection = getHoldingsCollectionFrom( holdings );
		Iterator i = holdingsCollection.iterator();
		while (i.hasNext()) {
			currentHolding = (Holding) i.next();
			html.write(holdingToHtmlString( currentHolding, bgColor(evenElement)));
			evenElement = !evenElement;
		}
		html.write(cashHoldingsHtmlStringFromPortolio( myPortfolio, bgColor(evenElement)));
		evenElement = !evenElement;
		html.write(totalValueHtmlStringFromPortfolio( myPortfolio, bgColor(evenElement)));
		return html.toString();
	}

	/**
	 * The share count is summed from the transaction records, the price cell is the current quote
	 * price, and the last cell is shares times price. A null symbol or stock info throws
	 * NullPointerException.
	 */
	public static String holdingToHtmlString( Holding myHolding, String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("\t<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("\t\t<td>" + myHolding.getSymbol().toUpperCase() + "</td>\n");
		html.write("\t\t<td>" + Integer.toString(totalSharesFromHolding(myHolding)) + "</td>\n");
		html.write("\t\t<td>" + formatter.format(myHolding.getStockInfo().getPrice()) + "</td>\n");
		html.write(
		"\t\t<td align=\"right\">"
			+ formatter.format(totalCurrentValueFromHolding(myHolding))
				+ "</td>\n"
		);
		html.write("\t</tr>\n");
		return html.toString();
	}

	/**
	 * A non-null error takes precedence; otherwise the result is rendered, so it must be non-null
	 * when there is no error.
	 */
	public static String transactionResponseToString( TransactionResponse myTransactionResponse ) {
		if ( myTransactionResponse.getTransactionError() != null )
			return transactionErrorToString( myTransactionResponse.getTransactionError() );
		else
			return transactionResultToString( myTransactionResponse.getTransactionResult() );
	}
	
	/**
	 * Prints the price unformatted, unlike the table helpers.
	 */
	private static String transactionResultToString( com.vast.www.TransactionResult myTransactionResult ) {
		return	"Successful transaction:<br>\n" +
				"Transaction type: " + myTransactionResult.getTransactionType() + "<br>\n" +
				"Symbol: " + myTransactionResult.getSymbol() + "<br>\n" +
				"Num shares: " + myTransactionResult.getNumShares() + "<br>\n" +
				"Price: " + myTransactionResult.getPrice() + "<br>\n";
	}

	private static String transactionErrorToString( TransactionError myTransactionError ) {
			return	"Error code: " + myTransactionError.getErrorCode() + "<br>" +
			myTransactionError.getErrorText() + "<br>\n";
	}

	/**
	 * Copies the holdings array into a new Vector so callers can iterate it as a Collection; a
	 * null array throws NullPointerException.
	 */
	public static Collection getHoldingsCollectionFrom( Holdings myHoldings ) {
		Collection holdingsCollection = new Vector();
		Holding[] holdingsArray = myHoldings.getHolding();
		for ( int i = 0; i < holdingsArray.length; i ++ )
			holdingsCollection.add( holdingsArray[i] );
		return holdingsCollection;
	}
	
	public static String cashHoldingsHtmlStringFromPortolio( com.vast.www.Portfolio myPortfolio, String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("<td>Cash Holdings:</td>");
		html.write("<td>&nbsp;</td>");
		html.write("<td>&nbsp;</td>");
		html.write(
			"<td align=\"right\">"
				+ formatter.format(myPortfolio.getAvailableCash())
				+ "</td>"
		);
		html.write("</tr>");
		return html.toString();
	}

	/**
	 * Example: records summing to 30 shares at a price of 12.50 give 375.0.
	 */
	public static float totalCurrentValueFromHolding( Holding myHolding) {
		return totalSharesFromHolding(myHolding) * myHolding.getStockInfo().getPrice();
	}
	
	/**
	 * Multiplies price by the quote's volume, giving traded value rather than a holding's value;
	 * volume must be non-null.
	 */
	public static float totalValueFromStockInfo(  StockInfo myStockInfo ) {
		return myStockInfo.getPrice() * myStockInfo.getVolume().floatValue();
	}
	
	/**
	 * Adds numShares over every transaction record, e.g. records of 100 and 50 give 150; an empty
	 * record array gives 0.
	 */
	public static int totalSharesFromHolding( Holding myHolding ) {
		int index = 0;
		int runningTotal = 0;
		for ( index = 0; index < myHolding.getTransactionRecord().length; index++) {
			runningTotal += myHolding.getTransactionRecord(index).getNumShares();
		}
		return runningTotal;
	}
	
	/**
	 * Percent change is divided by 100 because the percent pattern multiplies by 100 again, so a
	 * change of 2.5 shows as %2.50. The last-updated text comes from the date object returned by
	 * getTime.
	 */
	public static String stockInfoToHtmlString( StockInfo myStockInfo ) {
		DecimalFormat monitaryFormatter = new DecimalFormat(Constants.MonitaryFormatString);
		DecimalFormat percentageFormatter = new DecimalFormat(Constants.PercentageFormatString);
		return (	"Current information for " + myStockInfo.getTicker() + "<br>" +
					"Price: " + monitaryFormatter.format(myStockInfo.getPrice()) + "<br>" +
					"High: " + monitaryFormatter.format(myStockInfo.getHigh()) + "<br>" +
					"Low: " + monitaryFormatter.format(myStockInfo.getLow()) + "<br>" +
					"Percent change: " + percentageFormatter.format(myStockInfo.getPercentChange().floatValue() / 100) + "<br>" +
					"Last updated: " + myStockInfo.getLastUpdated().getTime().toString());
	}

	/**
	 * Table-row form of a quote: upper-cased ticker, volume, price, and price times volume, with
	 * the caller choosing the colour.
	 */
	public static String stockInfoToHtmlStringBgColor(StockInfo myStockInfo, String bgColor) {
		StringWriter html = new StringWriter();
		DecimalFormat formatter = new DecimalFormat(Constants.MonitaryFormatString);
		html.write("\t<tr bgcolor=\"" + bgColor + "\">\n");
		html.write("\t\t<td>" + myStockInfo.getTicker().toUpperCase() + "</td>\n");
		html.write("\t\t<td>" + myStockInfo.getVolume() + "</td>\n");
		html.write("\t\t<td>" + formatter.format(myStockInfo.getPrice()) + "</td>\n");
		html.write(
		"\t\t<td align=\"right\">"
			+ formatter.format( totalValueFromStockInfo( myStockInfo ) )
				+ "</td>\n"
		);
		html.write("\t</tr>\n");
		return html.toString();
	
	}


}
