package b0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.bottomsheet.BaseFragment;

/** Pull-to-refresh of a screen: reloads the screen [target]; [kind] names the screen for logs. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (target instanceof BaseFragment) {
            ((BaseFragment) target).refresh();
        }
    }
}
