package com.baidu.kc.videoclip.draft;

/** A draft's row in the draft box, with its selection while the box is in edit mode. */
public class DraftItem {
    private final DraftRecord record;
    private boolean editing;
    private boolean selected;

    public DraftItem(DraftRecord record) {
        this.record = record;
    }

    public DraftRecord getRecord() {
        return record;
    }

    public long getId() {
        return record.getId();
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
