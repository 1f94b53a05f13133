package stockservice;

import com.IxreLix.www.IxreLixPort;
import com.vast.www.Customer;
import com.vast.www.CustomerCollection;
import com.vast.www.Holding;
import com.vast.www.Holdings;
import com.vast.www.Portfolio;
import com.vast.www.Portfolios;
import com.vast.www.StockInfo;
import com.vast.www.TransactionError;
import com.vast.www.TransactionRecord;
import com.vast.www.TransactionResponse;
import com.vast.www.TransactionResult;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in for the remote stock service: serves IxreLixPort over SOAP with Axis's SimpleAxisServer,
 * on an in-memory market and customer book loaded from stubs/stockbook.txt.
 */
public class StockService implements IxreLixPort {

	static class Account {
		Customer customer = new Customer();
		float cash;
		Map<String, List<TransactionRecord>> records = new LinkedHashMap<>();
	}

	static Map<String, StockInfo> market = new HashMap<>();
	static Map<String, Account> accounts = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		SimpleAxisServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 63003, false);
		System.out.println("Stock service stand-in at http://localhost:"
			+ server.getServerSocket().getLocalPort() + "/SstWSServlet");
	}

	public static synchronized SimpleAxisServer start(int port, boolean daemon) throws Exception {
		market.clear();
		accounts.clear();
		BufferedReader book = new BufferedReader(new FileReader("stubs/stockbook.txt"));
		for (String line; (line = book.readLine()) != null;) {
			String[] field = line.split(" ", 4);
			if (field[0].equals("quote")) {
				field = line.split(" ");
				StockInfo info = new StockInfo();
				info.setTicker(field[1]);
				info.setPrice(Float.parseFloat(field[2]));
				info.setHigh(Float.parseFloat(field[3]));
				info.setLow(Float.parseFloat(field[4]));
				info.setPercentChange(Float.valueOf(field[5]));
				info.setVolume(Integer.valueOf(field[6]));
				market.put(field[1], info);
			} else if (field[0].equals("customer")) {
				Account account = new Account();
				account.customer.setCustomerId(field[1]);
				account.customer.setName(field[3]);
				account.cash = Float.parseFloat(field[2]);
				accounts.put(field[1], account);
			} else if (field[0].equals("holding")) {
				field = line.split(" ");
				List<TransactionRecord> records = new ArrayList<>();
				for (int i = 3; i < field.length; i++)
					records.add(record(Integer.parseInt(field[i])));
				accounts.get(field[1]).records.put(field[2], records);
			}
		}
		book.close();
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(new FileInputStream("stubs/deploy.wsdd")));
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		server.start(daemon);
		return server;
	}

	static TransactionRecord record(int numShares) {
		TransactionRecord record = new TransactionRecord();
		record.setNumShares(numShares);
		return record;
	}

	static Account account(String customerID) throws RemoteException {
		Account account = accounts.get(customerID);
		if (account == null)
			throw new RemoteException("Unknown customer id: " + customerID);
		return account;
	}

	public synchronized StockInfo getQuote(String symbol) throws RemoteException {
		StockInfo info = market.get(symbol);
		if (info == null)
			throw new RemoteException("Unknown symbol: " + symbol);
		info.setLastUpdated(Calendar.getInstance());
		return info;
	}

	public synchronized Customer getCustomer(String customerID) throws RemoteException {
		return account(customerID).customer;
	}

	public synchronized CustomerCollection getAllCustomers() {
		CustomerCollection collection = new CustomerCollection();
		Customer[] customer = new Customer[accounts.size()];
		int i = 0;
		for (Account account : accounts.values())
			customer[i++] = account.customer;
		collection.setCustomer(customer);
		return collection;
	}

	public synchronized Portfolios getPortfolio(String customerID) throws RemoteException {
		Account account = account(customerID);
		Holding[] holding = new Holding[account.records.size()];
		int i = 0;
		for (Map.Entry<String, List<TransactionRecord>> entry : account.records.entrySet()) {
			holding[i] = new Holding();
			holding[i].setSymbol(entry.getKey());
			holding[i].setStockInfo(getQuote(entry.getKey()));
			holding[i++].setTransactionRecord(entry.getValue().toArray(new TransactionRecord[0]));
		}
		Portfolio portfolio = new Portfolio();
		portfolio.setHoldings(new Holdings());
		portfolio.getHoldings().setHolding(holding);
		portfolio.setAvailableCash(account.cash);
		Portfolios portfolios = new Portfolios();
		portfolios.setPortfolio(new Portfolio[] { portfolio });
		return portfolios;
	}

	public synchronized TransactionResponse buyStock(int numShares, String symbol, String customerID, float askPrice)
			throws RemoteException {
		return trade(numShares, symbol, "buy", askPrice, account(customerID));
	}

	public synchronized TransactionResponse sellStock(int numShares, String symbol, String customerID, float askPrice)
			throws RemoteException {
		return trade(numShares, symbol, "sell", askPrice, account(customerID));
	}

	public synchronized TransactionResponse executeTransaction(int numShares, String symbol, String action,
			float bidPrice) throws RemoteException {
		return trade(numShares, symbol, action, bidPrice, null);
	}

	/** Fills a trade at the market price, on the account's book when there is one. */
	TransactionResponse trade(int numShares, String symbol, String action, float limitPrice, Account account)
			throws RemoteException {
		float price = getQuote(symbol).getPrice();
		boolean buy = "buy".equals(action);
		if (!buy && !"sell".equals(action))
			return error(1, "Unknown action: " + action);
		if (numShares <= 0)
			return error(2, "The share count must be positive: " + numShares);
		if (buy ? limitPrice < price : limitPrice > price)
			return error(3, "The price " + limitPrice + " does not meet the market price " + price + " of " + symbol);
		if (account != null) {
			List<TransactionRecord> records = account.records.containsKey(symbol)
				? account.records.get(symbol) : new ArrayList<>();
			int held = 0;
			for (TransactionRecord record : records)
				held += record.getNumShares();
			if (buy && numShares * price > account.cash)
				return error(4, "The cash " + account.cash + " does not cover " + numShares + " shares of " + symbol);
			if (!buy && numShares > held)
				return error(5, "Only " + held + " shares of " + symbol + " are held");
			account.cash -= (buy ? numShares : -numShares) * price;
			records.add(record(buy ? numShares : -numShares));
			account.records.put(symbol, records);
		}
		TransactionResponse response = new TransactionResponse();
		response.setTransactionResult(new TransactionResult());
		response.getTransactionResult().setTransactionType(action);
		response.getTransactionResult().setSymbol(symbol);
		response.getTransactionResult().setNumShares(numShares);
		response.getTransactionResult().setPrice(price);
		return response;
	}

	static TransactionResponse error(int errorCode, String errorText) {
		TransactionResponse response = new TransactionResponse();
		response.setTransactionError(new TransactionError());
		response.getTransactionError().setErrorCode(errorCode);
		response.getTransactionError().setErrorText(errorText);
		return response;
	}
}
