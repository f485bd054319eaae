// Stand-in for androidx.viewbinding (not served by the registries here): just the members that
// the generated bindings in com.example.school.databinding call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
