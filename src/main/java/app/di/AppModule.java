package app.di;

import app.task.ViewUtils;
import org.koin.core.module.Module;

public final class AppModule {

    /**
     * Created once at class load; every user of appModule shares this single module.
     */
    public static final Module appModule = ViewUtils.module(AppModuleInit.instance);

}
