// Stand-in for the DataBindingComponent interface that the data-binding compiler normally generates
// for an app; data binding 9.5.0 refers to it and no artifact holds it. The app declares no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
