/*
 * Extends the cell edit popup of the table view config mode with an editor for the link target.
 * When a popup is about to edit, one `EditorPopupAdapter` per popup is created on first use and
 * kept in a map, then refreshed. On its first refresh with a hyperlink facade, the adapter either
 * inserts the link field into the popup bar or puts a "show link" switcher in the bottom bar.
 * Clicking the switcher inserts the field. An applied edit goes to `setLink(true)` on the facade,
 * which records the link change as a transaction when the text differs.
 */
package de.evbenia.resources.ui.config.view;

import de.evbenia.core.graphics.Dimension;
import de.evbenia.core.notification.Listener;
import de.evbenia.core.notification.Notifier;
import de.evbenia.core.ui.figures.HyperlinkFigure;
import de.evbenia.core.ui.figures.labeled.LabeledAnyFigure;
import de.evbenia.core.ui.system.events.MouseEvent;
import de.evbenia.core.ui.system.events.MouseListener;
import de.evbenia.core.ui.text.EditListener;
import de.evbenia.core.ui.text.Text;
import de.evbenia.core.ui.text.managed.ManagedText;
import de.evbenia.core.ui.text.managed.ManagedTextFigure;
import de.evbenia.resources.ui.I18NKeys;
import de.evbenia.resources.ui.config.control.HyperlinkColumnFacade;
import de.evbenia.tableview.ui.IImageNames;
import de.evbenia.tableview.ui.config.facades.ColumnFacade;
import de.evbenia.tableview.ui.config.view.ColumnCellEditPopupFigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts the cell edit popups of hyperlink columns by adding a field to
 * edit the link target.
 */

public class HyperlinkCellEditAdapter implements IImageNames {
	
	/**
	 * Keyed by popup, so the figures built for a popup are reused whenever it opens again.
	 */
	private Map<ColumnCellEditPopupFigure, EditorPopupAdapter> adapters = new HashMap<ColumnCellEditPopupFigure, EditorPopupAdapter>();

	public HyperlinkCellEditAdapter(){
		hookListeners();
	}
	
	private void hookListeners(){
		
		Notifier.addListener(new Listener(this, ColumnCellEditPopupFigure.ABOUT_TO_EDIT, 4){

			
			public void handleEvent(Notifier.Notification event) {
				ColumnCellEditPopupFigure popup = (ColumnCellEditPopupFigure) event.data;
				// attach adapter if necessary
				EditorPopupAdapter adapter = adapters.get(popup);
				// Only the first `ABOUT_TO_EDIT` event for a popup creates its adapter. The
				// refresh below runs on every event.
				if(adapter == null){
					adapter = new EditorPopupAdapter(popup);
					adapters.put(popup, adapter);
				}
				adapter.refresh();
			}});
		
	}
	
	private class EditorPopupAdapter{
		private HyperlinkColumnFacade facade;
		private ColumnCellEditPopupFigure popup;
		
		private LabeledAnyFigure targetFig;
		private HyperlinkFigure switcher;
		private ManagedTextFigure link;
		private EditListener editListener;

		public EditorPopupAdapter(ColumnCellEditPopupFigure popup) {
			this.popup = popup;
		}

		private void refresh(){
			
			ColumnFacade popupFacade = popup.getFacade();
			
			// The facade is stored only once. The link field or switcher is set up on the first
			// refresh where the popup shows a hyperlink facade.
			if (this.facade == null && popupFacade instanceof HyperlinkColumnFacade) {
				// save facade
				this.facade = (HyperlinkColumnFacade) popupFacade;
				adaptLinkField(this.facade.hasLinkRule());
			}
			if (popupFacade instanceof HyperlinkColumnFacade) {
				hookColumnActionListener();
			}
				
		}
		
		/**
		 * Shows the link field, or otherwise a switcher that shows it on
		 * click.
		 * 
		 * @param on
		 *            whether the link field is shown
		 */
		protected void adaptLinkField(boolean on) {
			if (on) {
				if (link == null) {
					link = new ManagedTextFigure(true);
					
					// create link value input
					link.setManager(((HyperlinkColumnFacade) popup.getFacade()).getLinkRuleMgr());
					link.addEditListener(getEditListener());

					// arrange a new element
					targetFig = new LabeledAnyFigure(I18NKeys.linkTarget, link);
					targetFig.grabbing = true;

					hookLinkListeners();

				}
				// Removing before adding keeps `targetFig` from appearing twice. It is inserted
				// before the last child of the bar. For example, a bar with 3 other children gets
				// it at index 2, so the former last child stays last.
				popup.bar.remove(targetFig);
				popup.bar.add(popup.bar.children.size() - 1, targetFig);
				popup.bottomBar.remove(switcher);
			} else if (link == null) {
				
				if (switcher == null) {
					switcher = new HyperlinkFigure(I18NKeys.showLink);
					switcher.addMouseListener(new MouseListener() {
						
						public void mouseReleased(MouseEvent me) {
							adaptLinkField(true);
						}
					});
				}
				popup.bottomBar.add(switcher);
			}

			// set overall size
			Dimension size = popup.getPreferredSize();
			// The width never shrinks below the current bounds, while the height follows the
			// preferred size.
			size.width = Math.max(size.width, popup.bounds.width);
			popup.setSize(size);
			popup.revalidate();

		}
		
		private EditListener getEditListener(){
			if(this.editListener == null){
				this.editListener = new EditListener(){


					
					public synchronized boolean applyEditorValue() {
						// The link is not applied while the popup is closing or while the proposal
						// pane is open, so picking a proposal does not commit the text. The method
						// returns `true` in every case.
						if (!popup.closing) {
							if (!link.getManagedText().isProposalPaneOpen()) {
								facade.setLink(true);
								popup.requestFocus();
							}
						}
						return true;
					}

					public void cancelEditing() {
						popup.requestFocus();
					}

				};
			}
			return editListener;
		}
		
		/**
		 * Hook listeners which resize the popup when the link text is
		 * resized.
		 */
		private void hookLinkListeners() {

			link.addResizeListener(new Text.IResizeListener() {

				
				public void resized(Dimension newSize) {
					// Resizing is skipped while the popup is validating.
					if (!popup.validating) {
						popup.setSize(popup.getPreferredSize());
					}
				}

			});
		}
		
		private void hookColumnActionListener(){
			// The popup is the listener owner. Only events whose data is this adapter's facade
			// refresh the link text hint.
			Notifier.addListener(new Listener(popup, facade.container.controller.COLUMN_ACTION_CHANGED, 1){

				
				public void handleEvent(Notifier.Notification event) {
					if(facade == event.data && link != null){
						// refresh the hint
						ManagedText text = link.getManagedText();
						if(text != null)
							text.refresh(false);
					}
				}});
		}
	}

}
