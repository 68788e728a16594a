package app.display.font;

/**
 * The mini-app's font size setting: its level and its scale, as the font size store keeps them.
 */
public class FontSizeConfig {
    private int fontSizeLevel;
    private int fontSizeScale;

    public int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public void setFontSizeLevel(int fontSizeLevel) {
        this.fontSizeLevel = fontSizeLevel;
    }

    public int getFontSizeScale() {
        return fontSizeScale;
    }

    public void setFontSizeScale(int fontSizeScale) {
        this.fontSizeScale = fontSizeScale;
    }
}
