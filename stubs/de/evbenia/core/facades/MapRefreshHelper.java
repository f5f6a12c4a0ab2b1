// Host stand-in.
package de.evbenia.core.facades;

public abstract class MapRefreshHelper<D, K, F> {
	public abstract F createNewFacade(D desc, K key);
}
