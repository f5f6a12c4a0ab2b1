package de.evbenia.resources.ui;

import de.evbenia.core.logging.II18nMsg;

/**
 * Keys for the messages of this plug-in.
 */
public enum I18NKeys implements II18nMsg {
	showLink("ColumnConfigResourceAdapter.showLink.Label"),
	linkTarget("ColumnConfigResourceAdapter.linkTarget.Label"),
	linkRuleChanged("HyperlinkColumnFacade.linkRuleChanged.Text");

	/**
	 * The unique key.
	 */
	public final String name;
	
	I18NKeys(String name){
		this.name = name;
	}

	
	/**
	 * Returns the resource key string, not the enum constant name; the two differ for every
	 * constant.
	 */
	@Override
	public String getKey() {
		return name;
	}
}
