// Host stand-in.
package de.evbenia.model.ruleparsing.process;

import java.util.*;

import de.evbenia.model.evaluation.entities.variables.*;
import de.evbenia.model.metamodel.entities.*;
import de.evbenia.model.ruleparsing.entities.*;

public class NavRuleManager {
	private final Map<String, VariableDefinition> variables;
	private TypeDefinition baseType;
	private String text = "", initialText = "";

	public NavRuleManager(Map<String, VariableDefinition> variables) {
		this.variables = variables;
	}

	public TypeDefinition getBaseType() {
		return baseType;
	}

	public void setBaseType(TypeDefinition baseType) {
		this.baseType = baseType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public void setInitialText(String text) {
		setText(text);
		initialText = this.text;
	}

	public boolean isTextChanged() {
		return !text.equals(initialText);
	}

	public String getTextForSave() {
		return text.trim();
	}

	public NavPath getCorrectPath() {
		VariableDefinition var = variables.get(getTextForSave());
		return var != null ? var.getCorrectPath() : new NavPath(baseType, getTextForSave().split("\\."));
	}
}
