/*
 * Wraps the Customer array that getAllCustomers returns over SOAP.
 */
package com.vast.www;

public class CustomerCollection {

	private Customer[] customer;

	public Customer[] getCustomer() {
		return customer;
	}

	public void setCustomer(Customer[] customer) {
		this.customer = customer;
	}

}
