// Host stand-in.
package de.evbenia.tableview.ui.config.facades;

public class HeadlineFacade {
}
