// Host stand-in: no proposal pane.
package de.evbenia.core.ui.text.managed;

import de.evbenia.core.ui.text.*;
import de.evbenia.model.ruleparsing.process.*;

public class ManagedText extends Text {
	final NavRuleManager manager;

	ManagedText(NavRuleManager manager) {
		this.manager = manager;
		refresh(false);
	}

	public boolean isProposalPaneOpen() {
		return false;
	}

	public void refresh(boolean all) {
		setText(manager.getText());
	}
}
