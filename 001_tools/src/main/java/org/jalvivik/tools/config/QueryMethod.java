/*
 * Two constants, SQL and StoredProcedure, that JAXB binds to the QueryMethod type in the etl
 * namespace rather than res.
 */
package org.jalvivik.tools.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryMethod", namespace = "http://jalvivik.org/xml/etl")
public enum QueryMethod {
	SQL,
	StoredProcedure
}
