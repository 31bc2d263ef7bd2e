package app.core2;

import sc.f_2;

import uf.k0_2;
import uf.z_2;

/**
 * Exposes the uf.z_2 coroutine scope contract and the zg.a_2 contract.
 */
public class AppCoroutineScope implements z_2, zg.a_2 {

    @Override
    public final yg.b_2 R4() {
        return zg.a_2.a_3.a();
    }

    @Override
    public final f_2 getCoroutineContext() {
        // Returns the same k0_2.a object on every call.
        return k0_2.a;
    }

}
