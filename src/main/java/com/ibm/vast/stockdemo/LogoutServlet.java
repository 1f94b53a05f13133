/*
 * Handles logout by clearing the session's customer, forwarding to the login page, and showing the
 * error page on failure.
 */
package com.ibm.vast.stockdemo;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LogoutServlet extends GenericStockServlet {

	public void performTask(HttpServletRequest request, HttpServletResponse response)
				throws ServletException, IOException {

		try {
			HttpSession session = request.getSession(true);
			
			// Setting null acts as removeAttribute; stockManager and customerId stay in the
			// session, so only the customer is dropped.
			session.setAttribute("customer", null);
			
			getServletContext().getRequestDispatcher("/login.html").forward(request, response);
		} catch (Exception e) {
			showError(request, response, e.toString());
		}
	}

}
