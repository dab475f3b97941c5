// Stand-in for ru.noties:scrollable 1.x (not served by Maven Central): tells the ScrollableLayout
// whether its scrolling content can still scroll in a direction (negative = up, toward the top).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
