/*
 * Remote contract for the stock-trading web service: quotes, customer and portfolio lookups,
 * buying, selling and a generic transaction call. Stubs returned by the locator implement it.
 * Every operation can throw RemoteException, so callers must handle transport failures.
 */
package com.IxreLix.www;

import com.vast.www.Customer;
import com.vast.www.CustomerCollection;
import com.vast.www.Portfolios;
import com.vast.www.StockInfo;
import com.vast.www.TransactionResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The locator's getPort builds a stub only when the requested interface is assignable to this one,
 * and otherwise throws ServiceException.
 */
public interface IxreLixPort extends Remote {

  /** Web service operation */
  public TransactionResponse sellStock(int numShares, String symbol, String customerID, float askPrice)
     throws RemoteException;

  /** Web service operation */
  public StockInfo getQuote(String symbol)
     throws RemoteException;

  /** Web service operation */
  public TransactionResponse executeTransaction(int numShares, String symbol, String action,
                            float bidPrice)
     throws RemoteException;

  /** Web service operation */
  public TransactionResponse buyStock(int numShares, String symbol, String customerID,
                  float askPrice)
     throws RemoteException;

  /** Web service operation */
  public Portfolios getPortfolio(String customerID)
     throws RemoteException;

  /** Web service operation */
  public Customer getCustomer(String customerID)
     throws RemoteException;

  /** Web service operation */
  public CustomerCollection getAllCustomers()
     throws RemoteException;
}
