<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Cerca per lletra</title></head>
<body>
<p>
<c:forEach var="lletra" items="${dades.lletres}">
    <a href="cercaPerLletra.htm?lletrapremuda=${lletra}">${lletra}</a>
</c:forEach>
</p>
<form method="get" action="cercaPerLletra.htm">
    <input type="text" name="fraseabuscar" value="<c:out value="${dades.fraseabuscar}"/>"/>
    <input type="submit" value="Cercar"/>
</form>
<ul>
<c:forEach var="resultat" items="${dades.resultats}">
    <li><c:out value="${resultat.nom}"/></li>
</c:forEach>
</ul>
</body>
</html>
