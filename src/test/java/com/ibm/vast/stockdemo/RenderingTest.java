/*
 * Checks the HTML and text the stock demo builds, without a server: PortfolioHolding rows, both
 * kinds of portfolio, quotes, transaction responses and ActionResult texts. Expected output comes
 * from the row and sumRow templates, with background colours alternating across every row, the
 * cash and total rows included.
 */
package com.ibm.vast.stockdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vast.www.Holding;
import com.vast.www.Holdings;
import com.vast.www.StockInfo;
import com.vast.www.TransactionError;
import com.vast.www.TransactionRecord;
import com.vast.www.TransactionResponse;
import com.vast.www.TransactionResult;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class RenderingTest {

	/**
	 * Holding row as PortfolioHolding.toHtmlString writes it; the slots are colour, symbol,
	 * shares, price and value.
	 */
	static final String row = "\t<tr bgcolor=\"%s\">\n\t\t<td>%s</td>\n\t\t<td>%s</td>\n\t\t<td>%s</td>\n"
		+ "\t\t<td align=\"right\">%s</td>\n\t</tr>\n";
	/**
	 * Summary row for cash and total, with a label and one right-aligned amount; unlike row, it
	 * has no tabs.
	 */
	static final String sumRow = "<tr bgcolor=\"%s\">\n<td>%s</td><td>&nbsp;</td><td>&nbsp;</td>"
		+ "<td align=\"right\">%s</td></tr>";

	/**
	 * Sets package-private fields directly, which works because this test shares the package.
	 */
	static PortfolioHolding holding(String symbol, int shares, float price) {
		PortfolioHolding holding = new PortfolioHolding();
		holding.symbol = symbol;
		holding.shares = shares;
		holding.currentStockInformation = new CurrentStockInformation();
		holding.currentStockInformation.price = price;
		return holding;
	}

	@Test
	public void olderPortfolioRendersHoldingsCashAndTotal() {
		// The older com.ibm.vast.stockdemo.Portfolio keeps PortfolioHolding objects in a Vector.
		Portfolio portfolio = new Portfolio();
		portfolio.holdings = new Vector();
		portfolio.holdings.add(holding("ibm", 10, 100f));
		portfolio.holdings.add(holding("msft", 5, 20.5f));
		portfolio.availableCash = 1000f;
		// 10 × 100 gives 1000 and 5 × 20.5 gives 102.5. Adding the 1000 cash makes a total of
		// 2102.5, and the colours run #f9f9f9, #e0e0e0, #f9f9f9, #e0e0e0.
		assertEquals(String.format(row, "#f9f9f9", "IBM", "10", "$100.00", "$1,000.00")
			+ String.format(row, "#e0e0e0", "MSFT", "5", "$20.50", "$102.50")
			+ String.format(sumRow, "#f9f9f9", "Cash Holdings:", "$1,000.00")
			+ String.format(sumRow, "#e0e0e0", "Total Value:", "$2,102.50"), portfolio.toHtmlString());
	}

	@Test
	public void portfolioRowsSumTransactionRecords() {
		Holding holding = new Holding();
		holding.setSymbol("ibm");
		holding.setStockInfo(new StockInfo());
		holding.getStockInfo().setPrice(10f);
		holding.setTransactionRecord(new TransactionRecord[] { new TransactionRecord(), new TransactionRecord() });
		holding.getTransactionRecord(0).setNumShares(100);
		// The records sum to 100 − 30 = 70 shares.
		holding.getTransactionRecord(1).setNumShares(-30);
		com.vast.www.Portfolio portfolio = new com.vast.www.Portfolio();
		portfolio.setHoldings(new Holdings());
		portfolio.getHoldings().setHolding(new Holding[] { holding });
		portfolio.setAvailableCash(50f);
		// 70 × 10 gives 700, and adding 50 cash makes 750. With one holding row, the cash row
		// takes #e0e0e0 and the total takes #f9f9f9.
		assertEquals(String.format(row, "#f9f9f9", "IBM", "70", "$10.00", "$700.00")
			+ String.format(sumRow, "#e0e0e0", "Cash Holdings:", "$50.00")
			+ String.format(sumRow, "#f9f9f9", "Total Value:", "$750.00"),
			HtmlStringFormatter.portfolioAsString(portfolio));
	}

	@Test
	public void quoteAsTextAndRow() {
		StockInfo info = new StockInfo();
		info.setTicker("ibm");
		info.setPrice(1234.5f);
		info.setHigh(1300f);
		info.setLow(1200.25f);
		info.setPercentChange(Float.valueOf(1.25f));
		info.setVolume(Integer.valueOf(10));
		info.setLastUpdated(Calendar.getInstance());
		// The expected text embeds the same Date, so its toString output matches whatever the time
		// is.
		Date date = info.getLastUpdated().getTime();
		assertEquals("Current information for ibm<br>Price: $1,234.50<br>High: $1,300.00<br>Low: $1,200.25<br>"
			+ "Percent change: %1.25<br>Last updated: " + date, HtmlStringFormatter.stockInfoToHtmlString(info));
		// The volume, 10, fills the share cell, and 10 × 1234.5 gives $12,345.00.
		assertEquals(String.format(row, "#fff", "IBM", "10", "$1,234.50", "$12,345.00"),
			HtmlStringFormatter.stockInfoToHtmlStringBgColor(info, "#fff"));
	}

	@Test
	public void transactionResponseAsResultOrError() {
		TransactionResponse response = new TransactionResponse();
		response.setTransactionResult(new TransactionResult());
		response.getTransactionResult().setTransactionType("buy");
		response.getTransactionResult().setSymbol("IBM");
		response.getTransactionResult().setNumShares(100);
		response.getTransactionResult().setPrice(185.5f);
		// The fill price prints as a plain float, not in the currency format.
		assertEquals("Successful transaction:<br>\nTransaction type: buy<br>\nSymbol: IBM<br>\n"
			+ "Num shares: 100<br>\nPrice: 185.5<br>\n", HtmlStringFormatter.transactionResponseToString(response));
		// Once an error is set, only the error is printed, even though the result is still there.
		response.setTransactionError(new TransactionError());
		response.getTransactionError().setErrorCode(3);
		response.getTransactionError().setErrorText("Refused");
		assertEquals("Error code: 3<br>Refused<br>\n", HtmlStringFormatter.transactionResponseToString(response));
	}

	@Test
	public void actionResultShowsEachTextWhereItBelongs() {
		// Each factory fills one text; the other reads as an empty string, not null.
		ActionResult result = ActionResult.newQueryResult("quote");
		assertEquals("quote", result.getQueryResultText());
		assertEquals("", result.getTransactionResultText());
		result = ActionResult.newTransactionResult("bought");
		assertEquals("", result.getQueryResultText());
		assertEquals("bought", result.getTransactionResultText());
		result = ActionResult.newClearResult();
		assertEquals("", result.getQueryResultText() + result.getTransactionResultText());
	}
}
