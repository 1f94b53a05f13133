/*
 * Handles login. It creates a port stub and stores it as stockManager, then either refreshes the
 * customer already in the session or fetches the one named by the userIdField parameter. It then
 * resets lastResult and forwards to the welcome page. Any exception is shown through the error
 * page.
 */
package com.ibm.vast.stockdemo;

import com.IxreLix.www.IxreLix;
import com.IxreLix.www.IxreLixLocator;
import com.IxreLix.www.IxreLixPort;
import com.vast.www.Customer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginServlet extends GenericStockServlet {

	public void performTask(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			
		HttpSession session = request.getSession(true);
		try {
		
			IxreLix service = new IxreLixLocator();
			// A null stub, from a bad address or stub failure, fails on the first call below and
			// ends on the error page.
			IxreLixPort stub = service.getIxreLixPort();
			session.setAttribute("stockManager", stub );

			// An existing customer is kept and re-fetched unless a clear parameter is present,
			// which forces a lookup by the submitted ID.
			if ( (session.getAttribute("customer") != null ) &&
				( request.getParameter("clear") == null )) {
				stickCustomerInSession( session );
			} else {
				Customer cust = stub.getCustomer(
															request.getParameter("userIdField") );

				session.setAttribute("customer", cust );
				// customerId is stored for later re-fetches; a null customer throws here and the
				// catch shows the error page.
				session.setAttribute("customerId",cust.getCustomerId());
			}


			session.setAttribute("lastResult", ActionResult.newClearResult());
			
			getServletContext().getRequestDispatcher("/welcomepage.jsp").forward(request, response);
		} catch (Exception e) {
			showError(request, response, e.toString());
		}
		
	}

}
