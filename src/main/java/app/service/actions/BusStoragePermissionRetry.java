/*
 * Callback that asks the held BusServiceDetailFragment to request storage permission.
 * BusTicketActionHandler attaches it to the alert it shows when that permission is missing.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;

public final class BusStoragePermissionRetry extends Lambda implements Function0 {
    public final BusServiceDetailFragment $this_introduceService;

    public BusStoragePermissionRetry(BusServiceDetailFragment busServiceDetailFragment) {
        super(0);
        this.$this_introduceService = busServiceDetailFragment;
    }

    @Override
    public final Object invoke() {
        this.$this_introduceService.requestStoragePermission();
        return Unit.INSTANCE;
    }
}
