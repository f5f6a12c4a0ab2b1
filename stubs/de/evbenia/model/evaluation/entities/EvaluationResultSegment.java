// Host stand-in.
package de.evbenia.model.evaluation.entities;

import de.evbenia.model.elements.entities.*;

public class EvaluationResultSegment {
	public IElement lineContext;

	public EvaluationResultSegment(IElement lineContext) {
		this.lineContext = lineContext;
	}
}
