/*
 * Bean with a customer's id and name, mapped over SOAP through its getter and setter pairs.
 */
package com.vast.www;

public class Customer {

	private String customerId;
	private String name;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
