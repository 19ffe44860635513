package androidx.databinding;

/**
 * Written by hand in the shape of the data-binding compiler's output: the component through which
 * bindings reach instance binding adapters. The app has none, so it is empty.
 */
public interface DataBindingComponent {
}
