package app.zoom;

import h4.d_2;

/**
 * Copies each controller state into the view's matrix and applies it.
 */
public final class ZoomMatrixListener implements h4.a_2.c_2 {

    public final ZoomImageView view;

    public ZoomMatrixListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void a(d_2 state) {
        state.c(view.imageMatrix);
        // Reuses the view's own matrix instead of allocating one per update.
        view.setImageMatrix(view.imageMatrix);
    }

    @Override
    public final void b(d_2 state) {
        state.c(view.imageMatrix);
        view.setImageMatrix(view.imageMatrix);
    }
}
