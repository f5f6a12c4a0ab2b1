// Host stand-in.
package de.evbenia.model.evaluation.process;

import java.util.*;

import de.evbenia.model.elements.entities.*;
import de.evbenia.model.evaluation.entities.*;
import de.evbenia.model.ruleparsing.entities.*;

public class Evaluator {
	public static List<IElement> evaluateElement(EvaluationResultSegment base, NavPath path, IElement context) {
		List<IElement> result = new ArrayList<>();
		for (String step : path.steps) {
			context = context instanceof Element ? ((Element) context).properties.get(step) : null;
			if (context == null)
				return result;
		}
		result.add(context);
		return result;
	}
}
