/*
 * Declares calls for page-load and point checks, script enablement, running print and mail
 * parameter objects, and field lookup, with no implementation here.
 */
package annotations.actions;

public interface JavaScriptBridge {


    public boolean isPageLoaded(int pageIndex);

    public Integer getCount();

    public boolean isPointInside(int x, int y);


    public boolean isScriptEnabled(String name);


    public boolean runEvent(JsPrintParams params);

    public boolean runAction(JsMailParams params);


    public JsDialogResult lookupField(String key, String newValue);

}
