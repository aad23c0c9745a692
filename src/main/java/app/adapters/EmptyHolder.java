package app.adapters;

/**
 * Declares no members; this package-private class holds nothing.
 */
class EmptyHolder {
	
}
