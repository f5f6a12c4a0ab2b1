// Host stand-in.
package de.evbenia.core.ui.text.managed;

import java.util.*;

import de.evbenia.core.ui.figures.*;
import de.evbenia.core.ui.text.*;
import de.evbenia.model.ruleparsing.process.*;

public class ManagedTextFigure extends Figure {
	private ManagedText text;
	private final List<EditListener> editListeners = new ArrayList<>();
	private final List<Text.IResizeListener> resizeListeners = new ArrayList<>();

	public ManagedTextFigure(boolean singleLine) {
	}

	public void setManager(NavRuleManager manager) {
		text = new ManagedText(manager);
	}

	public ManagedText getManagedText() {
		return text;
	}

	public void addEditListener(EditListener listener) {
		editListeners.add(listener);
	}

	public void addResizeListener(Text.IResizeListener listener) {
		resizeListeners.add(listener);
	}

	public void enter(String value) {
		text.setText(value);
		text.manager.setText(value);
		for (Text.IResizeListener l : resizeListeners)
			l.resized(getPreferredSize());
		for (EditListener l : editListeners)
			l.applyEditorValue();
	}
}
