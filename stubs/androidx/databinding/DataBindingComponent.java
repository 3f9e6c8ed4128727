// Stand-in for the DataBindingComponent interface that the data binding compiler generates (none here).
package androidx.databinding;

public interface DataBindingComponent {
}
