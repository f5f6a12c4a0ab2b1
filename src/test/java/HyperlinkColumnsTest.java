/*
 * Checks the plug-in's hyperlink columns against example/table.xml. It covers the facades and cell
 * templates the plug-in makes, saving and loading the link, setting it through facades, the edit
 * popup and drops, undo and redo, and opening links. JUnit builds a new instance for each test, so
 * every test loads a fresh controller in which column 0 is linked and column 1 is plain. The
 * plug-in itself is started once for the class and disposed, together with the OPENED file, after
 * the last test. The opened links are read back from the file named by the OPENED environment
 * variable, which is written apart from the test, so awaitOpened polls it.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.junit.*;

import de.evbenia.core.ui.figures.*;
import de.evbenia.core.ui.text.managed.*;
import de.evbenia.core.ui.treetable.view.virtual.*;
import de.evbenia.model.evaluation.entities.*;
import de.evbenia.model.evaluation.entities.variables.*;
import de.evbenia.model.metamodel.entities.*;
import de.evbenia.model.ruleparsing.entities.*;
import de.evbenia.resources.ui.*;
import de.evbenia.resources.ui.config.control.*;
import de.evbenia.resources.ui.entities.*;
import de.evbenia.resources.ui.view.view.*;
import de.evbenia.tableview.entities.*;
import de.evbenia.tableview.persistence.*;
import de.evbenia.tableview.ui.config.control.*;
import de.evbenia.tableview.ui.config.view.*;
import de.evbenia.tableview.ui.view.view.*;

// The plug-in, started once as the host does, on example/table.xml: a hyperlink column (rule "name", link "url") and a plain column.
public class HyperlinkColumnsTest {
	/**
	 * Being static, this runs once when the class loads, before any instance field is set.
	 */
	private static final ResourcesUIApplicationComponent plugin = ExampleHost.start();
	/**
	 * OPENED must be set, since new File(null) throws NullPointerException and the class then
	 * fails to load.
	 */
	private static final File opened = new File(System.getenv("OPENED"));
	/**
	 * This is an instance field, so every test starts from the file again and no link change
	 * carries over to the next test.
	 */
	private final TableDescriptionController controller = ExampleHost.load("example/table.xml");
	/**
	 * Column 1 is cast too, so even the plain column's facade must be a HyperlinkColumnFacade; it
	 * simply has no link rule.
	 */
	private final HyperlinkColumnFacade linked = column(0), plain = column(1);

	/**
	 * Declared only so that the field initializer calling load may throw its checked Exception.
	 */
	public HyperlinkColumnsTest() throws Exception {
	}

	@AfterClass
	public static void dispose() {
		plugin.dispose();
		// Deleting the file means lines from this run are not found by the next one.
		opened.delete();
	}

	// the cast fails where the plug-in did not make the facade
	private HyperlinkColumnFacade column(int index) {
		return (HyperlinkColumnFacade) controller.container.columns.get(index);
	}

	// the popup's link field, where it has one
	private static ManagedTextFigure open(ColumnCellEditPopupFigure popup) {
		popup.open();
		// Fewer than two children in the bar means the popup has no link field. Otherwise the
		// bar's first child is the labeled field: its child 0 is the "Link target" label and child
		// 1 the text figure.
		return popup.bar.children.size() < 2 ? null : (ManagedTextFigure) popup.bar.children.get(0).children.get(1);
	}

	@Test
	public void startGivesHyperlinkFacadesAndTemplates() {
		// The linked column gets a HyperlinkCellTemplate even without a table. The plain one gets
		// exactly VirtualCellTemplate, not a subclass.
		assertTrue(TableViewCellTemplateFactory.createTemplate(linked, null) instanceof HyperlinkCellTemplate);
		assertEquals(VirtualCellTemplate.class, TableViewCellTemplateFactory.createTemplate(plain, null).getClass());
	}

	@Test
	public void savesAndLoadsHyperlinkColumns() throws Exception {
		assertEquals("url", ((HyperlinkColumnDescription) linked.desc).link);
		assertEquals(ColumnDescription.class, plain.desc.getClass());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		((TableDescriptionsLoader) ExampleHost.pers.getLoader(TableDescriptionsLoader.class)).descMemento.save(controller.desc, out);
		// The linked column is written with type="hyperlink" and its link. The plain column has
		// neither attribute.
		assertTrue(out.toString().contains("<column editable=\"true\" link=\"url\" multiline=\"true\" rule=\"name\" type=\"hyperlink\"/>"
				+ "<column editable=\"true\" multiline=\"true\" rule=\"url\"/>"));
	}

	@Test
	public void facadesCarryTheLink() {
		assertFalse(plain.hasLinkRule());
		// Setting link text on the linked column reaches its description only through
		// controller.update.
		linked.getLinkRuleMgr().setText("name");
		controller.update();
		assertEquals("name", ((HyperlinkColumnDescription) controller.desc.columns.get(0)).link);
		assertEquals(ColumnDescription.class, controller.desc.columns.get(1).getClass());
		// Giving the plain column a link text makes update turn its description into a
		// HyperlinkColumnDescription.
		plain.getLinkRuleMgr().setText("url");
		controller.update();
		assertEquals("url", ((HyperlinkColumnDescription) controller.desc.columns.get(1)).link);
	}

	@Test
	public void popupEditsTheLink() {
		ColumnCellEditPopupFigure popup = new ColumnCellEditPopupFigure(plain);
		assertNull(open(popup));
		// A column without a link shows only the "Show link" switcher in the bottom bar. Clicking
		// it empties that bar and puts the link field into the bar.
		HyperlinkFigure switcher = (HyperlinkFigure) popup.bottomBar.children.get(0);
		assertEquals("Show link", switcher.getText());
		switcher.click();
		assertEquals(Arrays.asList(), popup.bottomBar.children);
		assertEquals("Link target", ((Label) popup.bar.children.get(0).children.get(0)).getText());
		open(popup).enter("url");
		// The second, equal entry adds no transaction, so exactly one remains.
		open(popup).enter("url");
		assertEquals("url", plain.getLinkRuleMgr().getText());
		assertEquals(1, controller.transactions.size());
		// Once a link is set, the plain column is neither multiline nor editable, and the
		// controller's ruleChanged is set.
		assertFalse(plain.multiline || plain.editable || !controller.ruleChanged);
	}

	@Test
	public void dropsSetTheLink() {
		// A property definition with the same name but not taken from the document type is
		// refused. The document's own url property is accepted, and its path becomes the link
		// text.
		assertFalse(plain.setLinkPropertyDefinition(new PropertyDefinition("url", null)));
		assertTrue(plain.setLinkPropertyDefinition(ExampleHost.document.properties.get(1)));
		assertEquals("url", plain.getLinkRuleMgr().getText());
		VariableDefinition site = new VariableDefinition("site", new NavPath(ExampleHost.document, "url"));
		controller.ctx.put("site", site);
		// A variable whose path has no base type is refused. The variable registered in ctx is
		// accepted, and each accepted drop adds one transaction.
		assertFalse(plain.setLinkVariableDefinition(new VariableDefinition("other", new NavPath(null))));
		assertTrue(plain.setLinkVariableDefinition(site));
		assertEquals(2, controller.transactions.size());
		assertEquals("http://ann", plain.getCommand(new EvaluationResultSegment(ExampleHost.line("Ann", "http://ann"))));
	}

	// the link field takes the rule manager's text again on COLUMN_ACTION_CHANGED
	@Test
	public void undoAndRedoALinkChange() {
		ManagedTextFigure field = open(new ColumnCellEditPopupFigure(linked));
		field.enter("name");
		assertEquals("Change link rule", controller.transactions.get(0).toString());
		controller.transactions.get(0).undo();
		// Undo brings back the loaded link "url"; redo gives "name" again. Neither adds a
		// transaction.
		assertEquals("url", field.getManagedText().getText());
		controller.transactions.get(0).redo();
		assertEquals("name", field.getManagedText().getText());
		assertEquals(1, controller.transactions.size());
	}

	@Test
	public void viewShowsAndOpensLinks() throws Exception {
		VirtualTable table = new VirtualTable();
		table.actionsEnabled = true;
		VirtualCellTemplate template = TableViewCellTemplateFactory.createTemplate(linked, table);
		template.setCell(ExampleHost.cell(linked, ExampleHost.line("Manual", "http://manual")), null);
		// The hyperlink template puts expand before label, the reverse of the base template's
		// order.
		assertEquals(Arrays.asList(template.expand, template.label), template.children);
		assertEquals("Manual", template.label.getText());
		((HyperlinkFigure) template.label).click();
		awaitOpened("[http://manual]");
		template.setCell(ExampleHost.cell(linked, ExampleHost.line("Notes", null)), null);
		assertEquals(Arrays.asList(template.expand, template.label), template.children);
		// A line whose url is null gets a plain label in the same place, with the same text rule.
		assertFalse(template.label instanceof HyperlinkFigure);
		assertEquals("Notes", template.label.getText());
	}

	@Test
	public void openLinkHandsOnOneArgument() throws Exception {
		linked.openLink("http://a b");
		linked.openLink("file:///a b.pdf");
		// The space in an http link is encoded as %20, but the file link keeps it. Each link
		// arrives as one bracketed argument.
		awaitOpened("[http://a%20b]");
		awaitOpened("[file:///a b.pdf]");
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		// System.out is swapped so that the message printed for "notes.txt", which has no scheme,
		// can be read. It is restored right after the call.
		System.setOut(new PrintStream(shown));
		linked.openLink("notes.txt");
		System.setOut(out);
		assertTrue(shown.toString().startsWith("Your operating system does not support"));
	}

	// xdg-open runs apart: waits up to five seconds for its line
	private static void awaitOpened(String line) throws Exception {
		// The wait is at most 100 × 50 ms = 5 s, and it stops early once the file exists and holds
		// the line. If the file never appears, the final readAllLines throws rather than the
		// assertion failing.
		for (int i = 0; i < 100 && !(opened.exists() && Files.readAllLines(opened.toPath()).contains(line)); i++)
			Thread.sleep(50);
		assertTrue(Files.readAllLines(opened.toPath()).contains(line));
	}
}
