<%@ page import="com.IxreLix.www.IxreLixPort, com.ibm.vast.stockdemo.ActionResult,
	com.ibm.vast.stockdemo.HtmlStringFormatter, com.vast.www.Customer, com.vast.www.Portfolio" %>
<%
	Customer customer = (Customer) session.getAttribute("customer");
	IxreLixPort stockManager = (IxreLixPort) session.getAttribute("stockManager");
	Portfolio[] portfolios = stockManager.getPortfolio(customer.getCustomerId()).getPortfolio();
	ActionResult lastResult = (ActionResult) session.getAttribute("lastResult");
%>
<html>
<head><title>Stock portfolio</title></head>
<body>
<h2>Welcome, <%= customer.getName() %> (customer <%= customer.getCustomerId() %>)</h2>
<table>
<tr><th>Symbol</th><th>Shares</th><th>Price</th><th>Value</th></tr>
<% for (int i = 0; i < portfolios.length; i++) { %>
<%= HtmlStringFormatter.portfolioAsString(portfolios[i]) %>
<% } %>
</table>
<p><%= lastResult.getQueryResultText() %></p>
<p><%= lastResult.getTransactionResultText() %></p>
<p><a href="LoginServlet">Refresh</a> <a href="LogoutServlet">Log out</a></p>
</body>
</html>
