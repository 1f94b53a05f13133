package com.IxreLix.www;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

/**
 * The Locator class returns stubs for a given service.
 */
public class IxreLixLocator extends Service implements IxreLix {

    private final String IxreLixPort_address =
        System.getProperty("IxreLixPort_address", "http://stockhost.example:63003/SstWSServlet");
    public String getIxreLixPortAddress() {
        return IxreLixPort_address;
    }
    
    private String IxreLixPortWSDDServiceName = "IxreLixPort";

    public String getIxreLixPortWSDDServiceName() {
        return IxreLixPortWSDDServiceName;
    }

    public void setIxreLixPortWSDDServiceName(String name) {
        IxreLixPortWSDDServiceName = name;
    }

    public IxreLixPort getIxreLixPort() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(IxreLixPort_address);
        }
        catch (MalformedURLException e) {
            return null;
        }
        return getIxreLixPort(endpoint);
    }

    public IxreLixPort getIxreLixPort(URL portAddress) throws ServiceException {
      try{
        IxreLixBindingStub _stub = new IxreLixBindingStub(portAddress, this);
            _stub.setPortName(getIxreLixPortWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
      try {
            if (IxreLixPort.class.isAssignableFrom(serviceEndpointInterface)) {
                IxreLixBindingStub _stub = new IxreLixBindingStub(new URL(IxreLixPort_address), this);
                _stub.setPortName(getIxreLixPortWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation
     * and give it the requested port name.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        Remote _stub = getPort(serviceEndpointInterface);
        ((Stub) _stub).setPortName(portName);
        return _stub;
    }

    public QName getServiceName() {
        return new QName("http://www.IxreLix.com/IxreLix", "IxreLix");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("IxreLixPort"));
        }
        return ports.iterator();
    }

}
