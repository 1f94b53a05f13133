/*
 * One stock quote as a bean that the SOAP binding maps by its getters and setters.
 * HtmlStringFormatter renders it as text or as a table row.
 */
package com.vast.www;

import java.util.Calendar;

public class StockInfo {

	private String ticker;
	private float price;
	private float high;
	private float low;
	/**
	 * Boxed, unlike the float price fields, so this and volume can be null. Callers unbox them
	 * with floatValue() and intValue(), which throw on null.
	 */
	private Float percentChange;
	private Integer volume;
	/**
	 * A Calendar, so text output goes through getTime(), which is how RenderingTest builds its
	 * expected text.
	 */
	private Calendar lastUpdated;

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getHigh() {
		return high;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public float getLow() {
		return low;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public Float getPercentChange() {
		return percentChange;
	}

	public void setPercentChange(Float percentChange) {
		this.percentChange = percentChange;
	}

	public Integer getVolume() {
		return volume;
	}

	public void setVolume(Integer volume) {
		this.volume = volume;
	}

	public Calendar getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Calendar lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

}
