// Host stand-in.
package de.evbenia.tableview.ui.view.control;

import de.evbenia.model.evaluation.entities.*;

public class LineElement {
	private final EvaluationResultSegment data;

	public LineElement(EvaluationResultSegment data) {
		this.data = data;
	}

	public EvaluationResultSegment getData() {
		return data;
	}
}
