/*
 * Callback with a single hide method; BaseInfoView stores one as its hide listener.
 */
package ui.docinfo;

public interface Hideable {
    void hide();
}
