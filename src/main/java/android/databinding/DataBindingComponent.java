package android.databinding;

/**
 * The component the data binding compiler would generate. No binding adapter is declared in the
 * app, so it carries no members.
 */
public interface DataBindingComponent {
}
