// The start: does the host's part for a table description (args[0]) and one line of a Document per name=url argument.
import java.io.*;
import java.util.*;

import de.evbenia.core.ui.figures.*;
import de.evbenia.core.ui.treetable.control.*;
import de.evbenia.core.ui.treetable.view.virtual.*;
import de.evbenia.environment.*;
import de.evbenia.model.elements.entities.*;
import de.evbenia.model.evaluation.entities.*;
import de.evbenia.model.evaluation.process.*;
import de.evbenia.model.metamodel.entities.*;
import de.evbenia.model.ruleparsing.entities.*;
import de.evbenia.persistence.repository.*;
import de.evbenia.resources.ui.*;
import de.evbenia.resources.ui.config.control.*;
import de.evbenia.tableview.entities.*;
import de.evbenia.tableview.persistence.*;
import de.evbenia.tableview.ui.config.control.*;
import de.evbenia.tableview.ui.config.facades.*;
import de.evbenia.tableview.ui.view.control.*;
import de.evbenia.tableview.ui.view.view.*;

/**
 * Runs the plug-in over a table description and prints each line's cells. Every static member here
 * is also used by HyperlinkColumnsTest, so changing one changes what the tests see.
 */
public class ExampleHost {
	/**
	 * One persistor is shared by everything. start registers it in the environment, and load takes
	 * the table loader from this same instance.
	 */
	static final RepositoryPersistor pers = new RepositoryPersistor();
	/**
	 * This is the type of every line. The static block gives it the properties name and url, in
	 * that order, so properties.get(1) is url.
	 */
	static final TypeDefinition document = new TypeDefinition("Document");

	static {
		document.properties.add(new PropertyDefinition("name", null));
		document.properties.add(new PropertyDefinition("url", null));
	}

	/**
	 * The persistor is registered before initialize receives the environment, and initialize runs
	 * before start. The caller owns the returned plug-in and must dispose it: main does so at its
	 * end, the test after all its tests.
	 */
	static ResourcesUIApplicationComponent start() {
		Environment env = new Environment();
		env.register("RepositoryPersistor", pers);
		ResourcesUIApplicationComponent plugin = new ResourcesUIApplicationComponent();
		env.register(plugin.getId(), plugin);
		plugin.initialize(env);
		plugin.start();
		return plugin;
	}

	/**
	 * The memento parses the file into a TableDescription, and the controller joins it to the
	 * document type. A missing or unreadable file throws here.
	 */
	static TableDescriptionController load(String file) throws Exception {
		TableDescriptionsLoader loader = (TableDescriptionsLoader) pers.getLoader(TableDescriptionsLoader.class);
		return new TableDescriptionController((TableDescription) loader.descMemento.load(new File(file)), document);
	}

	/**
	 * The line element itself has a null value, and its name and url properties wrap the given
	 * strings. url may be null, as the test passes for a line without a link.
	 */
	static Element line(String name, String url) {
		Element line = new Element(null);
		line.properties.put("name", new Element(name));
		line.properties.put("url", new Element(url));
		return line;
	}

	// the column's cell on the line, with the text of its rule
	static TreeCell cell(ColumnFacade column, Element line) {
		EvaluationResultSegment segment = new EvaluationResultSegment(line);
		// The rule is split on dots into path steps from the document type. For example, rule
		// "name" gives steps ["name"], which reach the line's name property.
		List<IElement> text = Evaluator.evaluateElement(segment, new NavPath(document, column.rule.split("\\.")), line);
		// An empty evaluation gives the text "". Otherwise the first element's string value is
		// used.
		return new TreeCell(new TreeLine(new LineElement(segment)), new CellElement(column), text.isEmpty() ? "" : text.get(0).getStringValue());
	}

	public static void main(String[] args) throws Exception {
		ResourcesUIApplicationComponent plugin = start();
		// args[0] must name the description file; with no arguments this line throws.
		List<ColumnFacade> columns = load(args[0]).container.columns;
		VirtualTable table = new VirtualTable();
		table.actionsEnabled = true;
		// Each column gets one template, and that template is reused for every line.
		VirtualCellTemplate[] templates = new VirtualCellTemplate[columns.size()];
		for (int c = 0; c < templates.length; c++)
			templates[c] = TableViewCellTemplateFactory.createTemplate(columns.get(c), table);

		for (int i = 1; i < args.length; i++) {
			String[] nameUrl = args[i].split("=", 2);
			Element line = line(nameUrl[0], nameUrl[1]);
			String shown = "line " + i;
			for (int c = 0; c < templates.length; c++) {
				templates[c].setCell(cell(columns.get(c), line), null);
				shown += " | " + templates[c].label.getText();
				// Only a label that the template made a HyperlinkFigure leads to the cast. In that
				// case the column is treated as a HyperlinkColumnFacade, and the command its link
				// gives for this line is printed.
				if (templates[c].label instanceof HyperlinkFigure)
					shown += " (link " + ((HyperlinkColumnFacade) columns.get(c)).getCommand(new EvaluationResultSegment(line)) + ")";
			}
			System.out.println(shown);
			// Clicks come after the line is printed, one for each linked cell. Each click goes
			// through the figure's mouse listeners.
			for (VirtualCellTemplate template : templates) {
				if (template.label instanceof HyperlinkFigure)
					((HyperlinkFigure) template.label).click();
			}
		}
		plugin.dispose();
	}
}
