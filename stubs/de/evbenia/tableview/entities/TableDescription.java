// Host stand-in.
package de.evbenia.tableview.entities;

import java.util.*;

public class TableDescription {
	public String type;
	public List<ColumnDescription> columns = new ArrayList<>();
}
