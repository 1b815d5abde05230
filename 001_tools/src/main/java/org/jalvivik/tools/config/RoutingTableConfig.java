package org.jalvivik.tools.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The configuration for a routing table. It holds no values yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoutingTableConfig", namespace = "http://jalvivik.org/xml/res")
@XmlRootElement(name = "RoutingTableConfig", namespace = "http://jalvivik.org/xml/res")
public final class RoutingTableConfig {
	public RoutingTableConfig() {
	}
}
