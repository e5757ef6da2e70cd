/*
 * Exposes one permission-name string as a constant in a nested permission class.
 */
package com.cyletix.extensions.additionallibraries;

public final class Manifest {

	public final static class permission {
		public final static String C2D_MESSAGE = "com.cyletix.extensions.additionallibraries.permission.C2D_MESSAGE";
	}
}
