package org.jalvivik.tools;

import javax.xml.bind.annotation.XmlType;

/**
 * A named period of time, bound to XML by its constant's name.
 */
@XmlType(name = "Interval")
public enum Interval {
	FiveSeconds
}
