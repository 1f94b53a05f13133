/*
 * JAX-RPC service contract that reports the port's endpoint address and hands out an IxreLixPort
 * for the default or a given URL.
 */
package com.IxreLix.www;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * The "root" interface of the Locator class.
 */
public interface IxreLix extends Service {
    public String getIxreLixPortAddress();

    public IxreLixPort getIxreLixPort() throws ServiceException;

    public IxreLixPort getIxreLixPort(URL portAddress) throws ServiceException;
}
