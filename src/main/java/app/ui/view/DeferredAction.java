package app.ui.view;

/** An action kept to run later, or to be dropped. */
public interface DeferredAction {
   void execute();

   void cancel();
}
