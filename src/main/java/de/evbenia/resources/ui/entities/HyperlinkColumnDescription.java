package de.evbenia.resources.ui.entities;

import de.evbenia.tableview.entities.ColumnDescription;

/**
 * Provides column description of a hyperlink column.
 */
public class HyperlinkColumnDescription extends ColumnDescription {
	public static final String TYPE = "hyperlink";


	/**
	 * The link of the column. If empty, clicking the link
	 * does nothing.
	 */
	public String link = "";


	@Override
	public String getType() {
		return TYPE;
	}
}
