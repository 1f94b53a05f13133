/*
 * Base servlet that sends GET and POST alike to the subclass's performTask, and offers helpers to
 * show an error page and to re-read the session's customer. The session attributes stockManager,
 * holding the port stub, and customerId must already be set, as LoginServlet does, before
 * stickCustomerInSession runs.
 */
package com.ibm.vast.stockdemo;

import com.IxreLix.www.IxreLixPort;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class GenericStockServlet extends HttpServlet {

	public final static String jspPath = "/";

	public void doGet(	HttpServletRequest request,
						HttpServletResponse response)
			throws ServletException, IOException {
		performTask(request, response);
	}

	public void doPost(	HttpServletRequest request,
						HttpServletResponse response)
			throws ServletException, IOException {
		performTask(request, response);
	}

	// subclasses need to fill this in
	public abstract void performTask(	HttpServletRequest request,
										HttpServletResponse response)
			throws ServletException, IOException;

	/**
	 * The message goes into the session under errorText, so the error page reads it from there and
	 * not from the request.
	 */
	public void showError(
		HttpServletRequest request,
		HttpServletResponse response,
		String errorString)
		throws ServletException, IOException {
			HttpSession session = request.getSession(true);
			session.setAttribute("errorText", errorString);
			getServletContext().getRequestDispatcher("/errorpage.jsp").forward(request, response);
	}
	
	/**
	 * Makes a remote getCustomer call and replaces the session's customer with the fresh result.
	 * If stockManager is missing this throws NullPointerException.
	 */
	public void stickCustomerInSession( HttpSession session ) throws RemoteException {

		IxreLixPort stockManager = (IxreLixPort)session.getAttribute("stockManager");
		String userId = (String) session.getAttribute("customerId");
		session.setAttribute("customer", stockManager.getCustomer(userId));
	}
	

}
