/*
 * Both callbacks pass the view's shared imageMatrix to state.c and then apply that matrix to the
 * view, so the two events update the image in the same way.
 */
package app.zoom;

import com.alexvasilkov.gestures.State;

public final class ZoomMatrixListener implements h4.a_2.c_2 {

    public final ZoomImageView view;

    public ZoomMatrixListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void a(State state) {
        state.c(view.imageMatrix);
        view.setImageMatrix(view.imageMatrix);
    }

    @Override
    public final void b(State state) {
        state.c(view.imageMatrix);
        view.setImageMatrix(view.imageMatrix);
    }
}
