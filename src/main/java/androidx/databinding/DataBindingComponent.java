package androidx.databinding;

/**
 * The build tool generates this interface in the app (no library ships it). It is empty: the app's binding
 * adapters are all static.
 */
public interface DataBindingComponent {
}
