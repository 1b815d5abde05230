/*
 * Serves as an immutable value bound to XML by JAXB, which reads and writes the two fields
 * directly because access is by field, writing file before password in the order that propOrder
 * gives.
 */
package org.jalvivik.tools.config;

import java.io.File;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * KeyStoreConfig holds a key store's file and the key store's password. Instances come from
 * KeyStoreConfigBuilder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyStoreConfig", namespace = "http://jalvivik.org/xml/res", propOrder = {"file", "password"})
@XmlRootElement(name = "KeyStoreConfig", namespace = "http://jalvivik.org/xml/res")
public final class KeyStoreConfig {
	@XmlElement(name = "file", required = true)
	private final File file;
	@XmlElement(name = "password", required = true)
	private final String password;

	// JAXB needs a no-argument constructor to create an instance while unmarshalling, and it may
	// be private.
	private KeyStoreConfig() {
		this(null, null);
	}

	// Package-private, so code outside this package must go through KeyStoreConfigBuilder; neither
	// argument is checked for null.
	KeyStoreConfig(final File file, final String password) {
		this.file = file;
		this.password = password;
	}
}
