package app.lib.swan.core.api.module.web;

import java.util.List;

import app.layout.RectPosition;

/**
 * The attributes of a page's web-view component: which page and component it is, what it loads,
 * and how its window shows (place, alpha, drag, edge snap, z order).
 */
public class PageParams {
    public String slaveId;
    public String componentId;
    public String pageId;
    public String url;
    public String title;
    /** How the component shows its page; a change of mode reloads it. */
    public int mode;
    /** The domains its pages may come from; null when it does not check them. */
    public List<String> domains;
    public RectPosition rectPosition;
    public float alpha = 1f;
    public boolean hidden;
    public boolean dragAble;
    public boolean edgeSnap = true;
    /** Pixels to the screen edge once snapped. */
    public float edgeMargin;
    public float translationZ;
}
