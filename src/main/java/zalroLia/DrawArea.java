package zalroLia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollBar;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.Slot;
import quameRa.SlotValue;

import fenraRix.Util;

// The Canvas on which slots are drawn and in which some editing takes place
public class DrawArea extends Canvas {

	private static final long serialVersionUID = 1L;

	private VFrame vf;  // to reference model
	// horizontal scrolling
	private int horizontalScrollValue = 0;
	public void setHorizontalScrollValue(int value) {
		horizontalScrollValue = value;
	}
	// how much one increment of the horizontal scroll bar picks up
	private int horizontalScrollScale = 50;
	// the number of pixels to shift
	private int leftScrollShift() {return horizontalScrollScale * horizontalScrollValue;}

	// vertical scrolling
	public void setVerticalScrollValue(int value) {
		// when the user changes
		ignoreScrollBar = false;
		// Each bar step is verticalScrollScale pixels, so value 3 moves the view up 300 pixels. A
		// user scroll also ends the last-row-at-top mode.
		upDisplacement = verticalScrollScale * value;
	}
	/**
	 * Called at the end of every paint, so the bar follows upDisplacement. Integer division
	 * truncates: 250 pixels gives bar value 2.
	 */
	private void adjustScrollBar() {
		// when the system changes
		verticalScrollBar.setValue(upDisplacement/verticalScrollScale);
		vf.validate();  // force redisplay
	}
	private int verticalScrollScale = 100;
	private int upDisplacement = 0;  // how far up we have moved
	private JScrollBar verticalScrollBar;
	public void addVertScrollBar(JScrollBar verticalScrollBar) {
		// as drawArea doesn't know which is ultimately higher in the container hierarchy,
		// the frame passes it in.
		this.verticalScrollBar = verticalScrollBar;
	}
	// when adding new stuff, don't use scroll bar or it all appears at the top
	private boolean ignoreScrollBar = false;
	public void setIgnoreScrollBar(boolean ignore) {
		ignoreScrollBar = ignore;
	}

	// it will either draw a Slot, or, when it can show unification, an FS
	private Slot slotToDraw = null;
	public void setSlotToDraw(Slot s) {
		slotToDraw = s;
	}
	public Slot getDrawnSlot() {
		return slotToDraw;
	}

	// the rows of FS nodes to draw, one vector per row
	private Vector<Vector<FSNode>> fssToDraw = new Vector<Vector<FSNode>>();
	public Vector<Vector<FSNode>> getAllDrawnFS() {return fssToDraw;}
	
	// whether to show the nodes used to draw this graph
	private Boolean showUsedNodes = false;
	public void setShowUsedNodes(boolean show) {showUsedNodes = show;}
	public boolean showUsedNodes() {return showUsedNodes;}
	
	// modification methods
	public void clearAllRows() {
		// A cleared model keeps one empty row, so later additions always have a last row to go
		// into.
		fssToDraw = new Vector<Vector<FSNode>>();
		// however, we want to be able to add children into zero ...
		fssToDraw.add(new Vector<FSNode>());
	}
	// empties the last row, or adds an empty one if there is none
	public void clearLastRow() {
		if (fssToDraw.size() > 0) {
			fssToDraw.get(fssToDraw.size() - 1).removeAllElements();
		}
		else {
			fssToDraw.add(new Vector<FSNode>());
		}
	}
	// returns last row AND creates if needed
	public Vector<FSNode> getLastRow() {
		if (fssToDraw.size() > 0) {
			return fssToDraw.get(fssToDraw.size() - 1);
		}
		else {
			// we want to be able to add children into zero ...
			Vector<FSNode> lastRow = new Vector<FSNode>();
			fssToDraw.add(lastRow);
			return lastRow;
		}
	}
	public void addNewRow() {
		fssToDraw.add(new Vector<FSNode>());
	}
	// pretty primitive: just slaps a node on to the end of the last row
	public void extendLastRow(FSNode toDraw) {
		getLastRow().add(toDraw);
		repaint();
	}
	public FSNode getFirstFS() {
		// return the first result in the last row, for the unify button
		FSNode fs = null;  // if there is no value
		// for unify and percolate
		if (getLastRow() != null && getLastRow().size() > 0) {
			// there is one
			fs = getLastRow().get(0);
		}
		return fs;
	}
	public FSNode getDrawnFS(int i) {
		// return the ith result in the last row, for the unify button
		FSNode drawn = null;  // if there is no value
		if (getLastRow() != null && getLastRow().size() > i) {
			// there is one
			drawn = getLastRow().get(i);
		}
		return drawn;
	}

	// appends a node to the last row without repainting
	public void addToDraw(FSNode f) {
		if (getLastRow() != null) {
			getLastRow().add(f);
		}
		else {
			Util.message("failure in addToDraw: no last row");
		}
	}
	// replaces the last row with the given non-null nodes,
	// keeping its first element if keepFirst
	public void drawFS(boolean keepFirst, FSNode first, FSNode second, FSNode third) {
		FSNode zeroth = null;
		// The first node is read before clearLastRow empties the row; reading it afterwards would
		// lose it.
		if (getLastRow() != null && getLastRow().size() > 0 && keepFirst) {
			zeroth = getLastRow().get(0);
		}
		clearLastRow();
		if (zeroth != null) {
			addToDraw(zeroth);
		}
		if (first != null) {
			addToDraw(first);   
		}
		if (second != null) {
			addToDraw(second);
		}
		if (third != null) {
			addToDraw(third);
		}
		repaint();
	}
	// same idea for when just want to draw an FS, this is for starting and when
	// paste a Slot in from the edit area.
	public void drawSlot(Slot s) {
		clearAllRows();  // need to start from zero
		slotToDraw = s;
		repaint();
	}
	// very similar to drawSlot
	public void clear() {
		clearAllRows();  // need to start from zero
		slotToDraw = null;
		repaint();
	}

	// a row is an array of FS graphs
	// specifically, the vertical gap between rows and within rows (horizontal)
	public static int drawGapY = 20;
	public static int drawGapX = 60;
	// the top of the page ...
	public static int slotLeft = 60;
	public static int slotTop = 60;

	// for drags and selection
	private int dragX;
	private int dragY;
	private FSNode clickedNode;  // when just clicked
	private SlotValue clickedValue;            // ""
	
	public DrawArea(VFrame vf) {
		this.vf = vf;
		setVisible(true);
		unsetMouseCoords();
		// a listener for mouse presses
		detectMouseMotion dMouseMotion = new detectMouseMotion();
		addMouseListener(dMouseMotion);			
	}
	/**
	 * The result is never below drawGapY, even for a missing or empty row. A node whose height
	 * throws counts as 0, so it cannot raise the row height.
	 */
	public int totalHeight(int rowNo) {
		// needed by draw to shift down
		// the problem is that the composite needs to go to the bottom of the 
		// l of n subcomponents in the row.  If any one blows out below the
		// others, this must include that!
		int h = drawGapY;
		if (rowNo < fssToDraw.size()) {
			for (FSNode f : fssToDraw.get(rowNo)) {
				int thisH = 0;
				try {
					thisH = drawGapY + f.getDrawingHeight(true, showUsedNodes);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				if (thisH > h) {
					h = thisH;
				}
			}
			return h;
		}
		else return h;
	}
	
	/**
	 * Widths of 100 and 200 give 60 + 160 + 260 = 480: one leading gap, then each node's width
	 * plus a gap.
	 */
	public int totalWidth(int rowNo) {
		// needed by draw to do horizontal lines
		int w = drawGapX;
		if (rowNo < fssToDraw.size()) {

			for (FSNode f : fssToDraw.get(rowNo)) {
				w = w + f.getDrawingWidth() + drawGapX;
			}
			return w;
		}
		else return w;
	}

	@Override public void paint(Graphics g) {
		
		if (vf.getModel() != null) {
			// clear any remains from the last paint
			vf.getModel().clearNodeLocations();
			vf.getModel().clearValueLocations();
			vf.getModel().clearpmBoxLocations();
		}
		setBackground(Color.WHITE);
		
		if (slotToDraw != null) {
			slotToDraw.draw(slotLeft, slotTop, g);
		}
		
		// algorithm: draw each element at y.  On hitting a new y, draw gap.
		// register the new y as it goes through.
		if (ignoreScrollBar) {
			// Puts the last row at the top of the view: sum the heights of every row before it.
			// With rows of height 120 and 80 above it, upDisplacement becomes 200.
			upDisplacement = 0;
			// sum up the displacement needed to show the new row
			for (int i = 0; i < fssToDraw.size()-1; i++) {
				upDisplacement = upDisplacement + totalHeight(i);
			}
		}
		// The separator line sits 20 pixels below the running y and spans the previous row's
		// width. Each row's nodes then start 40 pixels below that y.
		int y = drawGapY - upDisplacement;
		for (int i = 0; i < fssToDraw.size(); i++) {
			Vector<FSNode> row = fssToDraw.get(i);
			// first row is to the right
			int x0 = drawGapX - leftScrollShift();
			int x = x0;
			// if not first row, draw line
			if (i>0)
				g.drawLine(x0,y+20,x0+totalWidth(i-1),y+20);
			y = y + 40;
			// draw the elements from left to right
			for (int j=0; j < row.size(); j++) {
				// A node that throws is skipped without advancing x, so the next node is drawn at
				// the same x.
				try {
					vf.showHideButton.setEnabled(true);
					row.get(j).draw(x,y,g,showUsedNodes);  // focus handled
					x = x + row.get(j).getDrawingWidth() + drawGapX;
			
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// at the end of the row, y needs to go down by the row height
			y = y + totalHeight(i);
		}
		// adjust the scroller
		adjustScrollBar();
	}

	
	
	private void unsetMouseCoords() {
		dragX = 0; dragY = 0;
	}

	// records clicks and selects nodes, values and plus/minus boxes
	class detectMouseMotion extends MouseAdapter {		
		public void mousePressed(MouseEvent event) {
			LanguageModel model = vf.getModel();
			if (model == null) return;
				dragX = event.getX();
				dragY = event.getY();				
				// next 2 could be null, but must set anyway for wipe-out effect
				FSNode fs = model.getClickedNode(dragX,dragY);
				// Assigned even when null, so a click on empty space clears the previous
				// selection.
				clickedNode = fs;
				if (fs != null) {
					highlightOrigins(fs);
					vf.getEditLanguage().notifySelect(fs);
				}
				SlotValue sv = model.getClickedValue(dragX,dragY);
				clickedValue = sv;
				if (sv != null) {
					vf.getEditModel().notifySelect(sv);
				}
				// toggle expansion of a clicked plus/minus box on a slot value
				SlotValue pm = model.getClickedpmBox(dragX, dragY);
				// Toggles only on a single click.
				if (pm != null && event.getClickCount() == 1) {
					pm.setExpanded(!pm.isExpanded());				
				}
				// redraw to whack out rectangles
				repaint();
		}
	}

	// a purely graphical effect, whereby selecting rule 3 in unify 123 should highlight 1
	// and 2.
	private void highlightOrigins(FSNode fs) {
		// only if currently showing three dot rules
		if (getLastRow().size() == 3) {
			// Applies only when the last row holds exactly three nodes. origin[0] indexes the
			// first node and origin[1] the second, so the array needs at least two entries.
			int[] origin = fs.getOrigin();
			if (origin != null) {
				getLastRow().get(0).setHighlightedPosition(origin[0]);
				getLastRow().get(1).setHighlightedPosition(origin[1]);
			}
		}
	}
	
	
	public int getDragX() {return dragX;} // the last one, may be out of date
	public int getDragY() {return dragY;}
	public FSNode getJustClickedNode() {return clickedNode;}
	public SlotValue getJustClickedValue() {return clickedValue;}
}
