/*
 * Shows a tree-table cell as either a plain label or a clickable hyperlink figure, depending on
 * whether the column's facade returns a non-empty command for the cell's line. setCell works out
 * the command under the template's lock and swaps the displayed figure when the link state flips.
 * It also flags a change when the text differs, then hands off to the base class. On mouse
 * release, the hyperlink figure opens the stored command.
 */
package de.evbenia.resources.ui.view.view;

import de.evbenia.core.graphics.Rectangle;
import de.evbenia.core.ui.figures.HyperlinkFigure;
import de.evbenia.core.ui.figures.Label;
import de.evbenia.core.ui.system.events.MouseEvent;
import de.evbenia.core.ui.system.events.MouseListener;
import de.evbenia.core.ui.treetable.control.TreeCell;
import de.evbenia.core.ui.treetable.view.virtual.VirtualCellTemplate;
import de.evbenia.resources.ui.config.control.HyperlinkColumnFacade;
import de.evbenia.tableview.ui.view.control.CellElement;
import de.evbenia.tableview.ui.view.control.LineElement;

/**
 * Extends the normal cell template in so far as it equips on-click
 * actions for the content.
 */
public class HyperlinkCellTemplate extends VirtualCellTemplate {
	
	private Label plainLabel;
	private HyperlinkFigure hyperlink;
	
	private boolean hasLink;
	private String cmd;
	
	/**
	 * Instantiates the template.
	 */
	public HyperlinkCellTemplate() {
		super(null);
	}
	
	@Override
	protected void createContent() {
		opaque = true;
		plainLabel = new Label();
		hyperlink = new HyperlinkFigure(null);
		add(expand = new ExpandFigure(this));
		
		hookListeners();
	}

	@Override
	public void setCell(TreeCell cell, Rectangle bounds) {
		synchronized(this) {
			boolean changed = this.cell != cell;
			if (cell != null) {
				try {
					// If any step in the cast chain hits a null, or actions are disabled, the
					// command is empty and the cell shows plain text.
					cmd =	table.actionsEnabled ?
							((HyperlinkColumnFacade)((CellElement)cell.data).facade).
								getCommand(((LineElement)cell.line.data).getData()) 
								: "";
				}
				catch(NullPointerException e) {
					cmd = "";
				}
				boolean hasLink = !cmd.isEmpty();
				if (	hasLink 	 && label != hyperlink
						|| !hasLink  && label != plainLabel)
				{
					// For example, going from plain to link gives false ^ true = true, so the cell
					// counts as changed.
					changed = this.hasLink ^ hasLink;
					adjustLabelFigure(hasLink);
				}
				if (!changed && !label.getText().equals(cell.getText())) {
					changed = true;
					psize = null;
				}
			}
			super.setCell(cell, bounds);
		}
	}
	
	private void adjustLabelFigure(boolean hasLink) {
		remove(label);
		label = hasLink ? hyperlink : plainLabel;
		add(label);
		this.hasLink = hasLink;
	}
	
	private void hookListeners() {
		hyperlink.addMouseListener( new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent me) {
				// Uses the cmd stored by the latest setCell, so a click opens the command of the
				// cell currently shown.
				if (table.actionsEnabled && !cmd.isEmpty())
					((HyperlinkColumnFacade)((CellElement)cell.data).facade).openLink(cmd);				
			}
			
		});
	}
}
