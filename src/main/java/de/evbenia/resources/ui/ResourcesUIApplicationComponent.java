/*
 * Plugs hyperlink columns into the table view: `initialize` builds the cell edit adapter, teaches
 * the table description loader to map hyperlink columns, and then hooks two notifier listeners.
 * The first listener swaps the columns refresher of each columns container in config mode. After
 * that, every column facade the container creates is a `HyperlinkColumnFacade`. The second
 * listener answers template requests with a `HyperlinkCellTemplate`, but only for columns that
 * have a link rule.
 */
package de.evbenia.resources.ui;

import de.evbenia.core.commands.CommandDistributor;
import de.evbenia.core.facades.MapRefreshHelper;
import de.evbenia.core.notification.Listener;
import de.evbenia.core.notification.Notifier;
import de.evbenia.core.xml.NodeDefinition;
import de.evbenia.environment.Environment;
import de.evbenia.environment.IApplicationComponent;
import de.evbenia.persistence.repository.RepositoryPersistor;
import de.evbenia.resources.ui.config.control.HyperlinkColumnFacade;
import de.evbenia.resources.ui.config.view.HyperlinkCellEditAdapter;
import de.evbenia.resources.ui.entities.HyperlinkColumnDescription;
import de.evbenia.resources.ui.view.view.HyperlinkCellTemplate;
import de.evbenia.tableview.entities.ColumnDescription;
import de.evbenia.tableview.persistence.TableDescriptionsLoader;
import de.evbenia.tableview.ui.config.control.TableDescriptionController;
import de.evbenia.tableview.ui.config.facades.ColumnFacade;
import de.evbenia.tableview.ui.config.facades.ColumnsContainerFacade;
import de.evbenia.tableview.ui.config.facades.HeadlineFacade;
import de.evbenia.tableview.ui.view.view.TableViewCellTemplateFactory;

/**
 * Root of this plug-in. The adapter manage components of this plug-in
 * to connect the logic to the user interface.
 */
public class ResourcesUIApplicationComponent implements IApplicationComponent {

	@Override
	public String getId() {
		return getClass().getSimpleName();
	}

	@Override
	public double getPriorityLevel() {
		return 11.6;
	}

	@Override
	public void initialize(Environment env) {
		
		// init. adapters
		new HyperlinkCellEditAdapter();
		// The persistor is looked up by component name. Its table descriptions loader holds the
		// memento whose node tree is edited below.
		RepositoryPersistor pers = (RepositoryPersistor) env.getComponent("RepositoryPersistor");
		
		// adapt table description persistence mapping
		TableDescriptionsLoader tLoader = (TableDescriptionsLoader) pers.getLoader(TableDescriptionsLoader.class);
		NodeDefinition root = tLoader.descMemento.getRootNode();
		NodeDefinition colsNode = root.getNode("columns");
		NodeDefinition colNode = colsNode.getNode("column");
		// A column node whose "type" attribute is "hyperlink" is mapped to
		// `HyperlinkColumnDescription`. The "type" and "link" attributes are then added at indices
		// 1 and 2 of the column node.
		colNode.addClassMapping("type", "hyperlink", HyperlinkColumnDescription.class);
		colNode.addAttribute(1, "type");
		colNode.addAttribute(2, "link");

		hookListeners();
	}

	@Override
	public void start() {
		// not used here
	}

	@Override
	public void dispose() {
		// remove mappings to commands in this plug-in
		CommandDistributor.removeHandler(this);
	}
	
	private void hookListeners(){
		// column container adaptation in config mode
		Notifier.addListener(new Listener(this, TableDescriptionController.ADAPT_COLUMN_CONTAINER, 4){

			public void handleEvent(Notifier.Notification event) {
				final ColumnsContainerFacade container = (ColumnsContainerFacade) event.data;
				
				// refresh helper to create column facades
				container.columnsRefresher = new MapRefreshHelper<ColumnDescription, HeadlineFacade, ColumnFacade>(){

					@Override
					public ColumnFacade createNewFacade(ColumnDescription desc,
							HeadlineFacade key) {

						ColumnFacade facade = new HyperlinkColumnFacade(desc, container);
						
						// The headline key is assigned after construction, because the constructor
						// takes only the description and the container.
						facade.headline = key;

						return facade;
					}
					
				};
			}});

		Notifier.addListener(new Listener(this, TableViewCellTemplateFactory.GET_INJECTED_TEMPLATE, 4){

			public void handleEvent(Notifier.Notification event) {
				ColumnFacade column = (ColumnFacade) event.data;
				
				// Replacing `event.data` is how this listener answers the notification. For other
				// columns, and for hyperlink columns with empty link text, `event.data` still
				// holds the column facade.
				if(column instanceof HyperlinkColumnFacade && ((HyperlinkColumnFacade)column).hasLinkRule()){
					event.data = new HyperlinkCellTemplate();
				}
			}});
	}
}
