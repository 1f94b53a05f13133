/*
 * Each IxreLixPort method passes its operation name, parameter names, argument values and expected
 * result class to invoke. invoke builds the Axis Call, maps the com.vast.www beans, types each
 * argument and sends the request to the endpoint given to the constructor. The caller then casts
 * the returned bean, and SOAP faults reach callers as RemoteException because AxisFault extends
 * it.
 */
package com.IxreLix.www;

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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The client stub: each operation of IxreLixPort is an rpc/encoded SOAP call to the endpoint.
 */
public class IxreLixBindingStub extends Stub implements IxreLixPort {

    /**
     * Namespace for every bean type name. Operation names use the service's own namespace instead,
     * so the two can differ.
     */
    private static final String TYPES_NAMESPACE = "http://www.vast.com";

    private static final Class[] beanClasses = { Customer.class, CustomerCollection.class,
        Portfolios.class, Portfolio.class, Holdings.class, Holding.class, TransactionRecord.class,
        StockInfo.class, TransactionResponse.class, TransactionResult.class, TransactionError.class };

    /**
     * Only stores the service and endpoint. invoke later casts service to an Axis Service, so any
     * other javax.xml.rpc.Service fails there with ClassCastException, not here.
     */
    public IxreLixBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * names and args are parallel arrays: names[i] is the wire name of args[i], so both need the
     * same length and order.
     */
    private Object invoke(String operation, Class returnType, String[] names, Object[] args) throws RemoteException {
        // A new Call per invocation, so mappings, parameters and return type are set again each
        // time and no call inherits another's setup.
        Call call = new Call((Service) service);
        for (int i = 0; i < beanClasses.length; i++) {
            call.registerTypeMapping(beanClasses[i], typeName(beanClasses[i]),
                BeanSerializerFactory.class, BeanDeserializerFactory.class);
        }
        call.setTargetEndpointAddress(cachedEndpoint);
        // The operation QName takes its namespace from the service name, so the service must have
        // a service name set.
        call.setOperationName(new QName(((Service) service).getServiceName().getNamespaceURI(), operation));
        // The XML type follows each argument's runtime class: Integer becomes xsd:int, Float
        // becomes xsd:float, and anything else, a null argument included, is declared xsd:string.
        for (int i = 0; i < names.length; i++) {
            call.addParameter(names[i], args[i] instanceof Integer ? Constants.XSD_INT
                : args[i] instanceof Float ? Constants.XSD_FLOAT : Constants.XSD_STRING, ParameterMode.IN);
        }
        call.setReturnType(typeName(returnType), returnType);
        return call.invoke(args);
    }

    private static QName typeName(Class beanClass) {
        return new QName(TYPES_NAMESPACE, beanClass.getSimpleName());
    }

    /**
     * Shared by buyStock and sellStock, whose argument arrays must list their values in this
     * order.
     */
    private static final String[] tradeParameters = { "numShares", "symbol", "customerID", "askPrice" };

    public TransactionResponse sellStock(int numShares, String symbol, String customerID, float askPrice)
        throws RemoteException {
        // numShares and askPrice are autoboxed to Integer and Float here, which is what lets
        // invoke declare them as xsd:int and xsd:float.
        return (TransactionResponse) invoke("sellStock", TransactionResponse.class, tradeParameters,
            new Object[] { numShares, symbol, customerID, askPrice });
    }

    public StockInfo getQuote(String symbol) throws RemoteException {
        return (StockInfo) invoke("getQuote", StockInfo.class, new String[] { "symbol" }, new Object[] { symbol });
    }

    public TransactionResponse executeTransaction(int numShares, String symbol, String action, float bidPrice)
        throws RemoteException {
        // Unlike buy and sell, it sends action and bidPrice in place of customerID and askPrice,
        // so it needs its own name list.
        return (TransactionResponse) invoke("executeTransaction", TransactionResponse.class,
            new String[] { "numShares", "symbol", "action", "bidPrice" },
            new Object[] { numShares, symbol, action, bidPrice });
    }

    public TransactionResponse buyStock(int numShares, String symbol, String customerID, float askPrice)
        throws RemoteException {
        return (TransactionResponse) invoke("buyStock", TransactionResponse.class, tradeParameters,
            new Object[] { numShares, symbol, customerID, askPrice });
    }

    public Portfolios getPortfolio(String customerID) throws RemoteException {
        return (Portfolios) invoke("getPortfolio", Portfolios.class, new String[] { "customerID" },
            new Object[] { customerID });
    }

    public Customer getCustomer(String customerID) throws RemoteException {
        return (Customer) invoke("getCustomer", Customer.class, new String[] { "customerID" },
            new Object[] { customerID });
    }

    public CustomerCollection getAllCustomers() throws RemoteException {
        // Empty arrays mean invoke adds no parameters.
        return (CustomerCollection) invoke("getAllCustomers", CustomerCollection.class, new String[0], new Object[0]);
    }
}
