/*
 * Single-method callback that receives a flag saying whether the user interface is enabled.
 */
package ui;

public interface UserInterfaceListener {

    void onUserInterfaceEnabled(boolean enabled);

}
