// Stand-in for the PDF SDK's public bookmark (com.pspdfkit.bookmarks.Bookmark): a named page of a document,
// told apart by its uuid.
package com.pspdfkit.bookmarks;

import java.util.UUID;

public class Bookmark {
    private final String uuid = UUID.randomUUID().toString();
    private final String name;
    private final Integer pageIndex;

    public Bookmark(String name, int pageIndex) {
        this.name = name;
        this.pageIndex = pageIndex;
    }

    public String getName() { return name; }

    public Integer getPageIndex() { return pageIndex; }

    public String getUuid() { return uuid; }
}
