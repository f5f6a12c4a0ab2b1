// Host stand-in.
package de.evbenia.tableview.entities;

public class ColumnDescription {
	public String rule = "";
	public boolean multiline = true, editable = true;

	public String getType() {
		return null;
	}
}
