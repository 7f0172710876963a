/*
 * Fixed-capacity list of pages with one current index. Switching pages hands the transition to the
 * outgoing page before the index moves.
 */
package app.bluray.menu;

import java.awt.Component;

public final class PageStack {
    private int currentIndex;
    public int count;
    public GameSprite[] pages;

    public PageStack(int capacity) {
        currentIndex = 0;
        count = 0;
        pages = null;
        pages = new GameSprite[capacity];
    }

    public final void addPage(GameSprite page) {
        // The array never grows: adding past the constructor's capacity throws
        // ArrayIndexOutOfBoundsException.
        pages[count] = page;
        count++;
    }

    public final GameSprite currentPage() {
        // Null until a page is added at index 0.
        return pages[currentIndex];
    }

    public final void setCurrentPage(int index) {
        if (index == currentIndex) {
            return;
        }
        // An index at or beyond the pages added is ignored, and the current page stays.
        if (count <= index) {
            return;
        }
        pages[currentIndex].transition(false, pages[index]);
        currentIndex = index;
    }

    private static ImageSource createBitmap(byte[] data, int width, int height, int pixelCount, int offset, Component component) {
        return new ImageSource(data, width, height, pixelCount, offset);
    }
}
