/*
 * Receives a BaseInfoView together with an untyped object through onDataChanged.
 */
package ui.docinfo;

public interface ViewCallback {
    void onDataChanged(BaseInfoView view, Object obj);
}
