/*
 * Callbacks a stack fragment implements: delegate access, new arguments, results and back presses.
 */
package app.fragment.core;

import android.os.Bundle;

public interface SupportFragmentCallbacks {
    FragmentDelegate getFragmentDelegate();

    void onNewBundle(Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle resultBundle);

    boolean onBackPressedSupport();
}
