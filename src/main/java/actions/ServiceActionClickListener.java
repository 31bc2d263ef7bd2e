package actions;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.cybenia.app.domain.model.service.ServiceAction;

/** Click on a service action button: hands its action to the screen's callback. */
public final class ServiceActionClickListener implements View.OnClickListener {
    public final Function1 onActionClick;
    public final ServiceAction action;
    public final int kind;

    public ServiceActionClickListener(Function1 onActionClick, ServiceAction action, int kind) {
        this.onActionClick = onActionClick;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        onActionClick.invoke(action);
    }
}
