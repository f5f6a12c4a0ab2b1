// Host stand-in.
package de.evbenia.tableview.ui.view.view;

import de.evbenia.core.notification.*;
import de.evbenia.core.ui.treetable.view.virtual.*;
import de.evbenia.tableview.ui.config.facades.*;

public class TableViewCellTemplateFactory {
	public static final String GET_INJECTED_TEMPLATE = "getInjectedTemplate";

	public static VirtualCellTemplate createTemplate(ColumnFacade column, VirtualTable table) {
		Object injected = Notifier.notify(GET_INJECTED_TEMPLATE, column).data;
		VirtualCellTemplate template = injected instanceof VirtualCellTemplate ? (VirtualCellTemplate) injected : new VirtualCellTemplate(table);
		template.table = table;
		return template;
	}
}
