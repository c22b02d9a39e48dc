/*
 * Properties variant that skips null keys or values instead of passing them to Hashtable; a
 * skipped put returns this rather than a previous value.
 */
package com.alnonor.shht.util;

import java.util.Properties;

public class MyProperties extends Properties {

	private static final long serialVersionUID = -251565266874571923L;

	@Override
	public Object put(Object key, Object value) {
		if (key != null && value != null) {
			return super.put(key, value);
		}
		return this;
	}

}
