package de.evbenia.resources.ui.config.control;

import de.evbenia.core.logging.I18NMessages;
import de.evbenia.core.logging.I18NWrapper;
import de.evbenia.core.logging.II18nMsg;
import de.evbenia.core.logging.Logger;
import de.evbenia.core.undo.AbstractTransaction;
import de.evbenia.core.utils.StringUtil;
import de.evbenia.model.elements.entities.IElement;
import de.evbenia.model.evaluation.entities.EvaluationResultSegment;
import de.evbenia.model.evaluation.entities.variables.VariableDefinition;
import de.evbenia.model.evaluation.process.Evaluator;
import de.evbenia.model.metamodel.entities.PropertyDefinition;
import de.evbenia.model.metamodel.process.PathFinder;
import de.evbenia.model.ruleparsing.process.NavRuleManager;
import de.evbenia.persistence.process.ResourceManager;
import de.evbenia.resources.ui.I18NKeys;
import de.evbenia.resources.ui.entities.HyperlinkColumnDescription;
import de.evbenia.tableview.entities.ColumnDescription;
import de.evbenia.tableview.ui.config.facades.ColumnFacade;
import de.evbenia.tableview.ui.config.facades.ColumnsContainerFacade;

import java.util.List;

/**
 * A column facade in the config mode of the table view which additionally
 * manages a link rule for the column.
 */
public class HyperlinkColumnFacade extends ColumnFacade {
	/** Flag to switch on debug output. */
	private static final boolean DEBUG = false;

	private NavRuleManager linkRuleMgr;

	private String lastLinkRule;

	public HyperlinkColumnFacade(ColumnDescription desc,
			ColumnsContainerFacade container) {
		super(desc, container);
	}

	/**
	 * Created lazily with the column's base type. refresh builds it the same way, so there is one
	 * manager per facade.
	 */
	public NavRuleManager getLinkRuleMgr() {
		if (linkRuleMgr == null) {
			linkRuleMgr = new NavRuleManager(container.controller.ctx);
			linkRuleMgr.setBaseType(getTd());
		}
		return linkRuleMgr;
	}

	public boolean hasLinkRule() {
		// Whitespace-only text counts as a rule here, unlike columnLinkChanged, which trims.
		return !getLinkRuleMgr().getText().isEmpty();
	}

	/**
	 * Refreshes the properties of the encapsulated column, including the
	 * link rule.
	 */
	@Override
	public void refresh(){
		super.refresh();
		if (desc != null) {
			if (linkRuleMgr == null) {
				linkRuleMgr = new NavRuleManager(container.controller.ctx);
				linkRuleMgr.setBaseType(getTd());
			}
			
			// Only a HyperlinkColumnDescription carries a link. Other descriptions leave the
			// manager text unchanged.
			if (desc instanceof HyperlinkColumnDescription) {
				lastLinkRule = ((HyperlinkColumnDescription) desc).link;
				linkRuleMgr.setInitialText(lastLinkRule);
			}

		}
	}

	/**
	 * Updates the encapsulated column configuration model data object. If a
	 * link is set, a {@link HyperlinkColumnDescription} is used to hold it.
	 */
	@Override
	public void update(){
		// A missing description always becomes a HyperlinkColumnDescription, even when no link is
		// set.
		if(desc == null){
			desc = new HyperlinkColumnDescription();
		}
		
		String link = getLinkRuleMgr().getTextForSave();
		boolean hasLink = !link.isEmpty();
		
		// create special column description
		if(hasLink && !(desc instanceof HyperlinkColumnDescription)){
			// Swapped before super.update, so the base fields are written into the replacement
			// object.
			desc = new HyperlinkColumnDescription();
		}
		
		super.update();
		
		// An existing hyperlink description keeps the field even when the link is now empty; it is
		// then set to "".
		if(desc instanceof HyperlinkColumnDescription){
			((HyperlinkColumnDescription)desc).link = link;
		}
		
	}

	/**
	 * Checks for changed link text in the associated text manager and
	 * takes it as the new initial text.
	 */
	public void setLink(boolean withTransaction) {
		if (getLinkRuleMgr().isTextChanged()) {
			if (withTransaction)
				columnLinkChanged();
			// Taking the current text as the initial text clears isTextChanged, so a repeated call
			// does nothing.
			linkRuleMgr.setInitialText(lastLinkRule = linkRuleMgr.getText());
		}
	}

	/**
	 * @param pd
	 */
	public boolean setLinkPropertyDefinition(PropertyDefinition pd) {
		String path = new PathFinder().findPath(container.td, pd);
		if (path == null) {
			return false;
		}
		// The previous text is kept so the transaction can restore it on undo.
		lastLinkRule = getLinkRuleMgr().getText();
		linkRuleMgr.setText(path);
		setLink(true); 

		return true;
	}

	/**
	 * @param var
	 */
	public boolean setLinkVariableDefinition(VariableDefinition var) {

		// Base types are compared by reference.
		if (var.getCorrectPath().getBaseType() != getLinkRuleMgr().getBaseType()) {
			return false;
		}
		lastLinkRule = linkRuleMgr.getText();
		linkRuleMgr.setText(var.name);
		setLink(true);

		return true;
	}

	private void columnLinkChanged() {
		String text = getLinkRuleMgr().getText();
		
		// nothing to do if text is same as last
		if(lastLinkRule != null && lastLinkRule.equals(text)){
			return;
		}
		
		// The transaction stores the old rule and the current text. The layout changes below sit
		// between addTransaction and commitTransaction.
		container.controller.addTransaction(new HyperlinkEvent(lastLinkRule));
		// adapt the one line mode
		if(!text.trim().isEmpty()){
			setMultiline(false, true);
			setEditable(false);
		}
		
		container.controller.commitTransaction();
		if(StringUtil.oneIsNull(lastLinkRule, text))
			container.controller.notifyColumnLinkChanged(this);

		container.controller.ruleChanged = true;
	}

	public String getCommand(EvaluationResultSegment base) {
		// evaluate rule
		
		try {
			// Only the first result element is used. An empty result or any evaluation error
			// yields "".
			List<IElement> result = Evaluator.evaluateElement(base, getLinkRuleMgr().getCorrectPath(), base.lineContext);
			if(result.isEmpty()){
				return "";
			}
			return result.get(0).getStringValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}

	public void openLink(String cmd){
		// open the link or document
		try {
			String start = "";
			if(isWindowsSystem()){
				start = "cmd /c ";
				if(cmd.contains(":") && cmd.indexOf(":") != 1){
					start += "start \"\" ";
				}
			} else if(isLinuxSystem() && cmd.contains(":")){
				start = "xdg-open ";
			}
			
			if(start.isEmpty()){
				Logger.showMessage(new I18NWrapper("Your operating system does not support starting external processes."));
			}else{
				if(cmd.contains(" ")){
					if(cmd.startsWith("http")){
						cmd = ResourceManager.createResource(cmd).getFullPath();
					}
				}
				if(isWindowsSystem()){
					cmd = quoteForCmd(cmd);
					Runtime.getRuntime().exec(start + cmd);
				}else{
					// Command and target are separate array elements, so spaces in the target need
					// no quoting.
					Runtime.getRuntime().exec(new String[]{start.trim(), cmd});
				}
			}
			
		} catch (Exception e) {
			Logger.showMessage(new I18NWrapper("The link could not be opened: " + e.getMessage()));
		}
	}
	
	/**
	 * Encloses the given target in double quotes so that the command
	 * interpreter takes it as one literal argument.
	 */
	private static String quoteForCmd(String target) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : target.toCharArray()) {
			// Quotes and line breaks are dropped, not escaped, so the target stays one quoted
			// argument: a"b becomes "ab".
			if (c != '"' && c != '\r' && c != '\n') {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	static boolean isWindowsSystem() {
		String osName = System.getProperty("os.name")
				.toLowerCase();
		if (osName.indexOf("windows") >= 0) {
			return true; // osName is Windows
		}
		return false; // osName is not Windows
	}

	static boolean isLinuxSystem() {
		String osName = System.getProperty("os.name")
				.toLowerCase();
		if (osName.indexOf("linux") >= 0) {
			return true; // osName is Linux
		}
		return false; // osName is not Linux
	}
	
	/**
	 * undo and redo call setLink(false), so applying a value again does not push a new
	 * transaction.
	 */
	private class HyperlinkEvent extends AbstractTransaction{

		private String oldValue;
		private String newValue;
		
		public HyperlinkEvent(String oldValue){
			this.oldValue = oldValue;
			this.newValue = getLinkRuleMgr().getText();
		}
		
		public boolean hasEvents() {
			return true;
		}
		
		@Override
		public void undo(){
			
			getLinkRuleMgr().setText(oldValue);
			setLink(false);
			
			container.controller.notifyColumnLinkChanged(HyperlinkColumnFacade.this);
			super.undo();
		}

		@Override
		public void redo(){
			super.redo();
			getLinkRuleMgr().setText(newValue);
			setLink(false);
			
			container.controller.notifyColumnLinkChanged(HyperlinkColumnFacade.this);
		}
		
		public II18nMsg getMsg() {
			return I18NKeys.linkRuleChanged;
		}

		@Override
		public String toString(){
			return I18NMessages.getMessage(getMsg());
		}
	}

}
