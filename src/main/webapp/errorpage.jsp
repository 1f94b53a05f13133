<html>
<head><title>Stock portfolio</title></head>
<body>
<h2>Error</h2>
<p><%= session.getAttribute("errorText") %></p>
<p><a href="login.html">Back to the login page</a></p>
</body>
</html>
