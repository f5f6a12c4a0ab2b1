// Host stand-in.
package de.evbenia.core.ui.treetable.view.virtual;

import de.evbenia.core.graphics.*;
import de.evbenia.core.ui.figures.*;
import de.evbenia.core.ui.treetable.control.*;

public class VirtualCellTemplate extends Figure {
	public VirtualTable table;
	public TreeCell cell;
	public Label label;
	public ExpandFigure expand;
	public boolean opaque;
	public Dimension psize;

	public VirtualCellTemplate(VirtualTable table) {
		this.table = table;
		createContent();
	}

	protected void createContent() {
		add(label = new Label());
		add(expand = new ExpandFigure(this));
	}

	public void setCell(TreeCell cell, Rectangle bounds) {
		this.cell = cell;
		this.bounds = bounds;
		label.setText(cell.getText());
	}

	public static class ExpandFigure extends Figure {
		public ExpandFigure(VirtualCellTemplate template) {
		}
	}
}
