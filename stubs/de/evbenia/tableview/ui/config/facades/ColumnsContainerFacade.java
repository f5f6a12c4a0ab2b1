// Host stand-in.
package de.evbenia.tableview.ui.config.facades;

import java.util.*;

import de.evbenia.core.facades.*;
import de.evbenia.core.notification.*;
import de.evbenia.model.metamodel.entities.*;
import de.evbenia.tableview.entities.*;
import de.evbenia.tableview.ui.config.control.*;

public class ColumnsContainerFacade {
	public TableDescriptionController controller;
	public TypeDefinition td;
	public MapRefreshHelper<ColumnDescription, HeadlineFacade, ColumnFacade> columnsRefresher;
	public List<ColumnFacade> columns = new ArrayList<>();

	public ColumnsContainerFacade(TableDescriptionController controller, TypeDefinition td) {
		this.controller = controller;
		this.td = td;
		Notifier.notify(TableDescriptionController.ADAPT_COLUMN_CONTAINER, this);
		for (ColumnDescription desc : controller.desc.columns) {
			ColumnFacade facade = columnsRefresher.createNewFacade(desc, new HeadlineFacade());
			facade.refresh();
			columns.add(facade);
		}
	}
}
