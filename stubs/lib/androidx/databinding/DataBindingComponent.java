/*
 * Stand-in for the androidx.databinding DataBindingComponent interface (generated per app in the
 * real library to supply instance binding adapters; this app has none, so it has no members).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
