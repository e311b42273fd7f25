/*
 * Forwards a text block and content block to the callback, cast to EditingListener, with true.
 */
package app.tools;

import app.model.ContentBlock;
import app.model.TextBlock2;


public abstract class ToolDispatcher {
    public static void dispatch(EditingCallback callback, TextBlock2 textBlock, ContentBlock contentBlock) {
        ((EditingListener) callback).onTextBlockUpdated(textBlock, contentBlock, true);
    }
}
