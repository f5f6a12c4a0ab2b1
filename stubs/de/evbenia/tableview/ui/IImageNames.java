// Host stand-in.
package de.evbenia.tableview.ui;

public interface IImageNames {
}
