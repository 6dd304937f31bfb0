package androidx.databinding;

/**
 * Written by hand in place of the interface the data-binding compiler generates for the app's
 * binding adapters; the app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
