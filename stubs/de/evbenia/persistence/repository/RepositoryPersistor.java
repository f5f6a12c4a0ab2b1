// Host stand-in.
package de.evbenia.persistence.repository;

import de.evbenia.tableview.persistence.*;

public class RepositoryPersistor {
	private final TableDescriptionsLoader tableLoader = new TableDescriptionsLoader();

	public Object getLoader(Class<?> type) {
		return type.isInstance(tableLoader) ? tableLoader : null;
	}
}
