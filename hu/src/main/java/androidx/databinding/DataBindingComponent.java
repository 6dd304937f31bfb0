package androidx.databinding;

/**
 * The per-app interface the data-binding compiler generates. The head-unit layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
