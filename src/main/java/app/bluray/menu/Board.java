package app.bluray.menu;

import java.util.ArrayList;

/**
 * Holds the menu pieces in insertion order plus a flat int table with one five-int record per
 * piece, so a piece's index also locates its record.
 */
public final class Board {
    private ArrayList pieces = new ArrayList(); // board pieces
    private ArrayList pending = new ArrayList();
    private ArrayList history = new ArrayList();
    private boolean changed;
    public int[] cellData;              // five ints per piece, indexed by the piece index
    private int current;                       // the current piece index

    public Board() {
        current = 0;
    }

    public Board(int capacity) {
        pieces  = new ArrayList(65);
        // 325 ints is 65 records of five, matching the initial list capacity of 65; cellData is
        // allocated only here, so addPiece needs this constructor.
        cellData = new int[325];
    }

    private void setDirty(boolean clean) {
    }

    // add a new piece and store its cell data
    public final void addPiece(GameSprite s, int up, int down, int left, int right, int unused) {
        pieces.add(s);
        // The piece's index is its list position; the third piece gets index 2 and fills slots 10
        // to 14.
        int ptr = 5*(s.index = pieces.size() - 1);
        cellData[ptr++] = up;
        cellData[ptr++] = down;
        cellData[ptr++] = left;
        cellData[ptr++] = right;
        // The fifth slot always starts at -1; unused is not stored.
        cellData[ptr]   = -1;
    }

    // remove the specified moving piece
    private void removePiece(GameSprite s) {
        pieces.remove(s);
    }

    // remove all board pieces
    private void clearAll() {
        // Calling removeAll with the list itself empties it.
        pending.removeAll(pending);
        history.removeAll(history);
        pieces.removeAll(pieces);
    }

    // get the number of elements
    public final int size() {
        return pieces.size();
    }

    // get a board element
    public final GameSprite getPiece(int index) {
        return (GameSprite)pieces.get(index);
    }

    // get the current piece
    public final GameSprite getCurrent() {
        return getPiece(current);
    }

    // set the current piece
    private synchronized void setCurrent(int index) {
        current = index;
    }

    // move the current tab
    private synchronized void selectPiece(int old, int index) {
        GameSprite tab = getCurrent();
        // Nothing changes when the current piece already has the old index.
        if(tab.index == old) return;
        boolean updated = false;
        GameSprite s1 = tab.app.activePage;
        GameSprite s2 = getPiece(index);
        if(tab.selected && s1.index != index) {
            if(s2.owner != null) {
                if(s2.owner.selected) {
                    s2.activate();
                    updated = true;
                }
                else {
                    s2.frameIndex = 1;
                    s2.image = s2.frames[s2.frameIndex].image;
                    s2.app.activePage = s2;
                    s1.deactivate();
                    updated = true;
                }
            }
        } else
        if(s2.owner != null && s2.owner.selected) {
            if(s1.owner != null && s1.owner.selected) {
                s2.activate();
                updated = true;
            } else {
                s1.frameIndex = 0;
                s1.image = s1.frames[s1.frameIndex].image;
                s2.activate();
                s2.app.activePage = s2;
                updated = true;
            }
        } else {
            s1.frameIndex = 0;
            s1.image = s1.frames[s1.frameIndex].image;
            s2.activate();
            s2.app.activePage = s2;
            if(s2.owner != null)
                s2.owner.refresh();
        }
        if(updated)
            tab.app.releaseResources();
        current = old;
    }

    // collapse the current piece and activate the first child of its group's current page
    private void advancePiece() {
        // next becomes the first child of the current piece's current page; it stays null when
        // there are no children, no group or no current page.
        GameSprite select, next = null;
        if((select = getCurrent()).children.length > 0)
            if(select.group != null)
                if((next = select.group.currentPage()) != null) {
                    if(next.children.length > 0)
                        next = next.children[0];
                    else next = null;
                }
                else next = null;
        // The current piece collapses even when no next piece was found.
        select.collapse();
        if(next != null) {
            next.app.activePage.deactivate();
            next.activate();
            if(next.owner != null)
                next.owner.refresh();
        }
    }

    // refresh board pieces
    public final void refreshPieces() {
        // The activate target is worked out before the loop below collapses every group piece.
        GameSprite select, next = null;
        if((select = getCurrent()).children.length > 0)
            if(select.group != null)
                if((next = select.group.currentPage()) != null) {
                    if(next.children.length > 0)
                        next = next.children[0];
                    else next = null;
                }
                else next = null;
        for(int i = 0; i < pieces.size(); i++) {
            GameSprite s = (GameSprite)pieces.get(i);
            if(s.group != null) {
                if(s.selected)
                    s.collapse();
                s.selected = false;
            }
            // Editable pieces with empty text get their text reset; non-empty text is kept.
            if(s.editable)
                if("".equals(s.text))
                    s.resetText();
        }
        if(next != null) {
            // The old activePage is deactivated before the new piece is activated.
            next.app.activePage.deactivate();
            next.activate();
            if(next.owner != null)
                next.owner.refresh();
        }
    }
}
