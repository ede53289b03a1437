/*
 * Wraps an AWT DisplayMode so it can be shown as text and compared by value. toString gives width,
 * height, bit depth and refresh rate, such as "(1024*768, 32 Bits, 60 Hertz)" followed by a line
 * separator.
 */
package jjdh.opengl.initialization;

import java.awt.DisplayMode;

public class Mode {

    protected DisplayMode displayMode;

    public Mode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    @Override
    public String toString() {
        return String.format("(%d*%d, %d Bits, %d Hertz)%n",
                displayMode.getWidth(), displayMode.getHeight(),
                displayMode.getBitDepth(), displayMode.getRefreshRate());
    }

    @Override
    public boolean equals(Object object) {
        try {
            // Null, any object that is not a Mode, or a null wrapped mode makes this line throw,
            // and the catch then returns false.
            DisplayMode otherDisplayMode = ((Mode) object).getDisplayMode();
            return displayMode.getWidth() == otherDisplayMode.getWidth()
                    && displayMode.getHeight() == otherDisplayMode.getHeight()
                    && displayMode.getBitDepth() == otherDisplayMode
                            .getBitDepth()
                    && displayMode.getRefreshRate() == otherDisplayMode
                            .getRefreshRate();
        } catch (Throwable catched) {
            return false;
        }
    }
}
