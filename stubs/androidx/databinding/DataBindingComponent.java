package androidx.databinding;

/** Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): the component type the mappers take. */
public interface DataBindingComponent {
}
