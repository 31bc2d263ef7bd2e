/*
 * Supplies a Bundle of saved state for one of two owners, chosen by the kind passed to the
 * constructor. Kind 0 takes the bundle from a ComponentActivity; any other kind builds one from a
 * FragmentManager's saved state.
 */
package androidx.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

public final class d_2 implements androidx.savedstate.a_2.b_2 {
    public final int a;
    public final Object b;

    public d_2(Object owner, int kind) {
        a = kind;
        b = owner;
    }

    @Override
    public final Bundle a() {
        Bundle bundle;
        switch(a) {
            case 0: {
                bundle = ComponentActivity.h3(((ComponentActivity)b));
                break;
            }
            // Any kind but 0 casts b to FragmentManager, so a mismatched owner throws
            // ClassCastException.
            default: {
                bundle = new Bundle();
                Parcelable state = ((FragmentManager)b).a0();
                // A null state leaves the key absent, so the caller gets an empty Bundle.
                if (state != null) {
                    bundle.putParcelable("android:support:fragments", state);
                }
                break;
            }
        }
        return bundle;
    }
}
