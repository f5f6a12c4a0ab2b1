// Host stand-in.
package de.evbenia.tableview.ui.config.facades;

import de.evbenia.model.metamodel.entities.*;
import de.evbenia.tableview.entities.*;

public class ColumnFacade {
	public ColumnDescription desc;
	public ColumnsContainerFacade container;
	public HeadlineFacade headline;
	public String rule;
	public boolean multiline, editable;

	public ColumnFacade(ColumnDescription desc, ColumnsContainerFacade container) {
		this.desc = desc;
		this.container = container;
	}

	public void refresh() {
		if (desc != null) {
			rule = desc.rule;
			multiline = desc.multiline;
			editable = desc.editable;
		}
	}

	public void update() {
		if (desc == null)
			desc = new ColumnDescription();
		desc.rule = rule;
		desc.multiline = multiline;
		desc.editable = editable;
	}

	public TypeDefinition getTd() {
		return container.td;
	}

	public void setMultiline(boolean multiline, boolean undoable) {
		this.multiline = multiline;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
