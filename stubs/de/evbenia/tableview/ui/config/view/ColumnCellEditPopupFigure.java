// Host stand-in.
package de.evbenia.tableview.ui.config.view;

import de.evbenia.core.notification.*;
import de.evbenia.core.ui.figures.*;
import de.evbenia.tableview.ui.config.facades.*;

public class ColumnCellEditPopupFigure extends Figure {
	public static final String ABOUT_TO_EDIT = "aboutToEdit";

	private final ColumnFacade facade;
	public Figure bar = new Figure(), bottomBar = new Figure();
	public boolean closing, validating;

	public ColumnCellEditPopupFigure(ColumnFacade facade) {
		this.facade = facade;
		bar.add(new Figure());
	}

	public ColumnFacade getFacade() {
		return facade;
	}

	public void open() {
		Notifier.notify(ABOUT_TO_EDIT, this);
	}
}
