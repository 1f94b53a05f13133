/*
 * Runs the web app in an embedded Jetty against a fresh StockService and drives it with HTTP
 * requests, as a browser would. A process-wide cookie manager keeps the session between requests,
 * so each test logs in first and later pages see that login.
 */
package com.ibm.vast.stockdemo;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stockservice.StockService;

public class WebAppTest {

	static SimpleAxisServer stockService;
	static Server jetty;

	@BeforeClass
	public static void startServers() throws Exception {
		// Port 0, and start reloads the book, so this class sees the initial data.
		stockService = StockService.start(0, true);
		// The web app's locator reads this property to find the stock service.
		System.setProperty("IxreLixPort_address",
			"http://localhost:" + stockService.getServerSocket().getLocalPort() + "/SstWSServlet");
		// Binds Jetty to loopback on a free port; getURI() later gives the real address.
		jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		// Adds annotation scanning ahead of jetty-web.xml processing, so servlets declared by
		// annotations in src/main/webapp are found.
		Configuration.ClassList.setServerDefault(jetty).addBefore(
			"org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
		jetty.setHandler(new WebAppContext("src/main/webapp", "/"));
		jetty.start();
		// Without this, each request would start a new session and the login would not carry over.
		CookieHandler.setDefault(new CookieManager());
	}

	@AfterClass
	public static void stopServers() throws Exception {
		jetty.stop();
		stockService.stop();
	}

	/**
	 * Sends a POST when form is not null, since setDoOutput(true) switches HttpURLConnection to
	 * POST, and a GET otherwise. The "\A" delimiter reads the whole response body as one token.
	 */
	static String page(String path, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(jetty.getURI().resolve(path).toURL(), "").openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = connection.getInputStream();
		return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
	}

	/**
	 * Checks that the login form is served, then posts the id with clear=true.
	 */
	static String login(String customerId) throws Exception {
		assertTrue(page("/", null).contains("name=\"userIdField\""));
		return page("/LoginServlet", "clear=true&userIdField=" + customerId);
	}

	@Test
	public void loginShowsCustomerAndPortfolio() throws Exception {
		String welcome = login("000002");
		assertTrue(welcome, welcome.contains("Welcome, Charles Babbage (customer 000002)"));
		// 40 ORCL shares at 142.75 are worth 5710; with 8000 cash, the total is 13,710.
		assertTrue(welcome.contains("<td>ORCL</td>\n\t\t<td>40</td>\n\t\t<td>$142.75</td>"));
		assertTrue(welcome.contains("$8,000.00") && welcome.contains("$13,710.00"));
	}

	@Test
	public void refreshFetchesTheCustomerAgain() throws Exception {
		login("000003");
		// StockService keeps its accounts in static maps, so this new instance renames the
		// customer the running server serves; the GET then shows the name fetched again.
		new StockService().getCustomer("000003").setName("Grace Brewster Hopper");
		assertTrue(page("/LoginServlet", null).contains("Welcome, Grace Brewster Hopper"));
	}

	@Test
	public void logoutReturnsToLoginPage() throws Exception {
		login("000001");
		assertTrue(page("/LogoutServlet", null).contains("name=\"userIdField\""));
	}

	@Test
	public void unknownCustomerReachesErrorPage() throws Exception {
		// An unknown id should land on the page that shows the service's error message.
		assertTrue(login("424242").contains("Unknown customer id: 424242"));
	}
}
