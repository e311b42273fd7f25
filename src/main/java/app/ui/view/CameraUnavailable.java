package app.ui.view;

/** Owns rows and the listener their clicks are reported to; may be null. */
public class CameraUnavailable {
   public ItemClickListener iconLoadListener;
}
