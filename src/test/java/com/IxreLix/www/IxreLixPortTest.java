/*
 * Runs every IxreLixPort operation end to end over SOAP. StockService is started on a free
 * loopback port, the locator is pointed at it through a system property, and each test checks
 * values from the book that StockService.start loads. All tests share one server, so a trade made
 * by one test changes state the others can see.
 */
package com.IxreLix.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.vast.stockdemo.HtmlStringFormatter;
import com.vast.www.Customer;
import com.vast.www.Holding;
import com.vast.www.StockInfo;
import com.vast.www.TransactionResponse;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stockservice.StockService;

public class IxreLixPortTest {

	/**
	 * Shared by all tests: set once in startService and released in stopService.
	 */
	static SimpleAxisServer server;
	static String address;
	static IxreLixPort port;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back from the server
		// socket on the next line.
		server = StockService.start(0, true);
		address = "http://localhost:" + server.getServerSocket().getLocalPort() + "/SstWSServlet";
		// The locator takes its address from this property, as locatorHandsOutWorkingPorts
		// confirms, so it is set before any locator is built.
		System.setProperty("IxreLixPort_address", address);
		port = new IxreLixLocator().getIxreLixPort();
	}

	@AfterClass
	public static void stopService() {
		server.stop();
	}

	/**
	 * Returns the customer's holding of one symbol from the first portfolio, or null when that
	 * symbol is not held.
	 */
	static Holding holding(String customerID, String symbol) throws RemoteException {
		Holding[] holding = port.getPortfolio(customerID).getPortfolio()[0].getHoldings().getHolding();
		for (int i = 0; i < holding.length; i++)
			if (holding[i].getSymbol().equals(symbol))
				return holding[i];
		return null;
	}

	@Test
	public void locatorHandsOutWorkingPorts() throws Exception {
		IxreLixLocator locator = new IxreLixLocator();
		assertEquals(address, locator.getIxreLixPortAddress());
		// Three ways of getting a port: by explicit URL, by interface, and by QName plus
		// interface. Each must reach the running service.
		IxreLixPort[] ports = { locator.getIxreLixPort(new URL(address)),
			(IxreLixPort) locator.getPort(IxreLixPort.class),
			(IxreLixPort) locator.getPort(new QName("IxreLixPort"), IxreLixPort.class) };
		for (int i = 0; i < ports.length; i++)
			assertEquals("IBM", ports[i].getQuote("IBM").getTicker());
	}

	@Test
	public void getQuote() throws Exception {
		StockInfo info = port.getQuote("IBM");
		assertEquals(185.5f, info.getPrice(), 0.001f);
		assertEquals(183.1f, info.getLow(), 0.001f);
		assertEquals(0.85f, info.getPercentChange().floatValue(), 0.001f);
		assertEquals(3120400, info.getVolume().intValue());
		assertNotNull(info.getLastUpdated());
		// An unknown symbol comes back as a RemoteException whose message names the symbol.
		try {
			port.getQuote("XYZ");
			fail();
		} catch (RemoteException e) {
			assertTrue(e.getMessage().contains("XYZ"));
		}
	}

	@Test
	public void getCustomer() throws Exception {
		Customer customer = port.getCustomer("000001");
		assertEquals("000001", customer.getCustomerId());
		assertEquals("Ada Lovelace", customer.getName());
		// The empty id is unknown too; its message still contains "id: ", followed by nothing.
		String[] unknown = { "999999", "" };
		for (int i = 0; i < unknown.length; i++) {
			try {
				port.getCustomer(unknown[i]);
				fail();
			} catch (RemoteException e) {
				// The message is also passed as the assertion text, so a failure shows what came
				// back.
				assertTrue(e.getMessage(), e.getMessage().contains("id: " + unknown[i]));
			}
		}
	}

	@Test
	public void getAllCustomers() throws Exception {
		Customer[] customer = port.getAllCustomers().getCustomer();
		// Relies on customer order, with Charles Babbage second of three.
		assertEquals(3, customer.length);
		assertEquals("Charles Babbage", customer[1].getName());
	}

	@Test
	public void getPortfolio() throws Exception {
		// Customer 000001 holds two symbols, and MSFT's records sum to 20 shares.
		assertEquals(2, port.getPortfolio("000001").getPortfolio()[0].getHoldings().getHolding().length);
		Holding msft = holding("000001", "MSFT");
		assertEquals(20, HtmlStringFormatter.totalSharesFromHolding(msft));
		assertEquals(412.3f, msft.getStockInfo().getPrice(), 0.001f);
	}

	@Test
	public void buyStock() throws Exception {
		// At the market price of 142.75, 10 shares cost 1427.5, which exceeds the 500 cash. The
		// 150 ask clears the price check, so the cash check refuses the trade.
		TransactionResponse response = port.buyStock(10, "ORCL", "000003", 150f);
		assertEquals("The cash 500.0 does not cover 10 shares of ORCL",
			response.getTransactionError().getErrorText());
		// 2 shares cost 285.5, so the trade fills and the cash drops from 500 to 214.5, as the
		// last line checks.
		response = port.buyStock(2, "ORCL", "000003", 150f);
		assertNull(response.getTransactionError());
		assertEquals("buy", response.getTransactionResult().getTransactionType());
		assertEquals(142.75f, response.getTransactionResult().getPrice(), 0.001f);
		assertEquals(2, HtmlStringFormatter.totalSharesFromHolding(holding("000003", "ORCL")));
		assertEquals(214.5f, port.getPortfolio("000003").getPortfolio()[0].getAvailableCash(), 0.001f);
	}

	@Test
	public void sellStock() throws Exception {
		// Customer 000002 holds 40 ORCL, so selling 50 fails with code 5. Next, a 145 ask is above
		// the 142.75 market price, giving code 3. Finally, selling 10 at 140 fills and leaves 30.
		assertEquals(5, port.sellStock(50, "ORCL", "000002", 140f).getTransactionError().getErrorCode());
		assertEquals(3, port.sellStock(10, "ORCL", "000002", 145f).getTransactionError().getErrorCode());
		assertEquals(10, port.sellStock(10, "ORCL", "000002", 140f).getTransactionResult().getNumShares());
		assertEquals(30, HtmlStringFormatter.totalSharesFromHolding(holding("000002", "ORCL")));
	}

	@Test
	public void executeTransaction() throws Exception {
		// executeTransaction takes no customer, so the sale fills without touching any book and
		// MSFT stays at 20. An action other than buy or sell gives code 1, and a zero share count
		// gives code 2.
		assertEquals("sell", port.executeTransaction(5, "MSFT", "sell", 400f).getTransactionResult().getTransactionType());
		assertEquals(1, port.executeTransaction(5, "MSFT", "hold", 400f).getTransactionError().getErrorCode());
		assertEquals(2, port.executeTransaction(0, "MSFT", "buy", 500f).getTransactionError().getErrorCode());
		assertEquals(20, HtmlStringFormatter.totalSharesFromHolding(holding("000001", "MSFT")));
	}

	@Test
	public void testStubRunsItsTrades() throws Exception {
		// Compares against the current count because other tests share the book; running TestStub
		// must add 100 IBM shares to customer 000001.
		int shares = HtmlStringFormatter.totalSharesFromHolding(holding("000001", "IBM"));
		TestStub.main(new String[0]);
		assertEquals(shares + 100, HtmlStringFormatter.totalSharesFromHolding(holding("000001", "IBM")));
	}
}
