// Stand-in for the PDF SDK's public outline entry (com.pspdfkit.document.OutlineElement): a titled entry
// of a document's table of contents, with its action, style and children.
package com.pspdfkit.document;

import com.pspdfkit.annotations.actions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OutlineElement {
    private final String title;
    private final Action action;
    private final int color;
    private final int style;
    private final boolean expanded;
    private final String pageLabel;
    private final List<OutlineElement> children;

    private OutlineElement(Builder builder) {
        this.title = builder.title;
        this.action = builder.action;
        this.color = builder.color;
        this.style = builder.style;
        this.expanded = builder.expanded;
        this.pageLabel = builder.pageLabel;
        this.children = Collections.unmodifiableList(new ArrayList<>(builder.children));
    }

    public String getTitle() { return title; }

    public Action getAction() { return action; }

    public int getColor() { return color; }

    /** 0 plain, 1 bold, 2 italic, 3 both. */
    public int getStyle() { return style; }

    public boolean isExpanded() { return expanded; }

    public String getPageLabel() { return pageLabel; }

    public List<OutlineElement> getChildren() { return children; }

    public static final class Builder {
        private final String title;
        private Action action;
        private int color = 0xFF000000;
        private int style;
        private boolean expanded;
        private String pageLabel;
        private List<OutlineElement> children = Collections.emptyList();

        public Builder(String title) { this.title = title; }

        public Builder setAction(Action action) { this.action = action; return this; }

        public Builder setColor(int color) { this.color = color; return this; }

        public Builder setStyle(int style) { this.style = style; return this; }

        public Builder setExpanded(boolean expanded) { this.expanded = expanded; return this; }

        public Builder setPageLabel(String pageLabel) { this.pageLabel = pageLabel; return this; }

        public Builder setChildren(List<OutlineElement> children) { this.children = children; return this; }

        public OutlineElement build() { return new OutlineElement(this); }
    }
}
