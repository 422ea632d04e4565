package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app: the binding classes take it to
 * reach instance binding adapters. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
