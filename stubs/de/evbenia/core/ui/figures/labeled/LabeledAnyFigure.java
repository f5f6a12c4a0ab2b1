// Host stand-in.
package de.evbenia.core.ui.figures.labeled;

import de.evbenia.core.logging.*;
import de.evbenia.core.ui.figures.*;

public class LabeledAnyFigure extends Figure {
	public boolean grabbing;

	public LabeledAnyFigure(II18nMsg label, Figure content) {
		Label l = new Label();
		l.setText(I18NMessages.getMessage(label));
		add(l);
		add(content);
	}
}
