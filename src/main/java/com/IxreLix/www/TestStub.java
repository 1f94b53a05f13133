/*
 * Command-line check that gets a stub for the configured address and calls quote, customer, buy
 * and sell once each, discarding the responses.
 */
package com.IxreLix.www;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class TestStub {

	public TestStub() {
		super();
	}

	public static void main(String[] args) throws RemoteException, ServiceException {
		float testPrice = 190.00f;
		
		IxreLix service = new IxreLixLocator();
		// The locator returns null for a malformed address or a failed stub, and the first call
		// below then throws NullPointerException.
		IxreLixPort stub = service.getIxreLixPort();
		
		stub.getQuote("IBM");
		System.out.println("\n>>> Invoked getQuote");
		
		stub.getCustomer("000001");
		System.out.println("\n>>> Invoked getCustomer");

		stub.buyStock(100,"IBM","000001",testPrice);
		System.out.println("\n>>> Invoked buyShares");

		stub.sellStock(100, "IBM","000001", testPrice );
		stub.buyStock( 100,"IBM","000001", 12.00f);
	}

}
