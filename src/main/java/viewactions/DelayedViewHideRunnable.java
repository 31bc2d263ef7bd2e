package viewactions;

import android.view.View;

import app.task.ViewUtils;

import ru.cybenia.app.R;

/** Posted hide step of the delayed show/hide views (progress, booking progress, pre-approval, track-service, acceptation): hides the part that their show step showed. */
public final class DelayedViewHideRunnable implements Runnable {
    public final View view;
    public final int variant;

    public DelayedViewHideRunnable(View view, int variant) {
        this.view = view;
        this.variant = variant;
    }

    @Override
    public final void run() {
        int id = variant == 10 ? R.id.container : variant == 12 ? R.id.trackServiceRootView
                : variant == 14 ? R.id.acceptationContainerView : View.NO_ID;
        View target = id == View.NO_ID ? null : view.findViewById(id);
        ViewUtils.hide(target != null ? target : view);
    }
}
