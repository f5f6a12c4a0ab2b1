// Host stand-in.
package de.evbenia.tableview.ui.config.control;

import java.util.*;

import de.evbenia.core.notification.*;
import de.evbenia.core.undo.*;
import de.evbenia.model.evaluation.entities.variables.*;
import de.evbenia.model.metamodel.entities.*;
import de.evbenia.tableview.entities.*;
import de.evbenia.tableview.ui.config.facades.*;

public class TableDescriptionController {
	public static final String ADAPT_COLUMN_CONTAINER = "adaptColumnContainer";
	public static final String COLUMN_ACTION_CHANGED = "columnActionChanged";

	public TableDescription desc;
	public Map<String, VariableDefinition> ctx = new HashMap<>();
	public boolean ruleChanged;
	public List<AbstractTransaction> transactions = new ArrayList<>();
	public ColumnsContainerFacade container;
	private AbstractTransaction open;

	public TableDescriptionController(TableDescription desc, TypeDefinition td) {
		this.desc = desc;
		container = new ColumnsContainerFacade(this, td);
	}

	public void addTransaction(AbstractTransaction transaction) {
		open = transaction;
	}

	public void commitTransaction() {
		if (open.hasEvents())
			transactions.add(open);
		open = null;
	}

	public void notifyColumnLinkChanged(ColumnFacade facade) {
		Notifier.notify(COLUMN_ACTION_CHANGED, facade);
	}

	public void update() {
		desc.columns.clear();
		for (ColumnFacade facade : container.columns) {
			facade.update();
			desc.columns.add(facade.desc);
		}
	}
}
