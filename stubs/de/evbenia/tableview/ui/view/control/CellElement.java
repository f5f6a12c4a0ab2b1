// Host stand-in.
package de.evbenia.tableview.ui.view.control;

import de.evbenia.tableview.ui.config.facades.*;

public class CellElement {
	public ColumnFacade facade;

	public CellElement(ColumnFacade facade) {
		this.facade = facade;
	}
}
