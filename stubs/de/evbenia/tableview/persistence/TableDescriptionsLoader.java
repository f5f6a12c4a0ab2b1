// Host stand-in.
package de.evbenia.tableview.persistence;

import de.evbenia.core.xml.*;
import de.evbenia.tableview.entities.*;

public class TableDescriptionsLoader {
	public XmlMemento descMemento;

	public TableDescriptionsLoader() {
		NodeDefinition table = new NodeDefinition("table", TableDescription.class, "type");
		NodeDefinition columns = new NodeDefinition("columns", null);
		columns.add(new NodeDefinition("column", ColumnDescription.class, "rule", "multiline", "editable"));
		table.add(columns);
		descMemento = new XmlMemento(table);
	}
}
