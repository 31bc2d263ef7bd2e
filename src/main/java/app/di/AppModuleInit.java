/*
 * Koin module declaration run with the Module as receiver, which registers how HTTP and Retrofit
 * objects are built. It adds two factory definitions, for HttpClient and Retrofit.Builder, and two
 * singleton Retrofit definitions told apart by string qualifiers. All four belong to the root
 * scope and take their building lambdas from the definition singletons. The singletons are also
 * added to the module's eager instances when the module is flagged to be created at start.
 */
package app.di;

import app.di2.ModuleExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import network.HttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import java.util.ArrayList;
import retrofit2.Retrofit;

public final class AppModuleInit extends Lambda implements Function1 {
    public static final AppModuleInit instance = new AppModuleInit();

    public AppModuleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // The receiver name is checked so that a null module fails here instead of at the first
        // registration.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        GatewayDefinition gatewayDefinition = GatewayDefinition.instance;
        StringQualifier rootScopeId = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means Koin builds a new instance on every lookup; the HttpClient and
        // Retrofit.Builder definitions both use it.
        Kind factoryKind = Kind.Factory;

        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeId, Reflection.getOrCreateKotlinClass(HttpClient.class), null, gatewayDefinition, factoryKind, new ArrayList<>())));

        ApiDefinition apiDefinition = ApiDefinition.instance;
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeId, Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, apiDefinition, factoryKind, new ArrayList<>())));

        // Both Retrofit definitions share one type, so the qualifier is the only key that
        // separates them; lookups must pass the same qualifier name.
        SingleInstanceFactory registrationApiRetro = ModuleExtKt.createAndRegister(new BeanDefinition<>(rootScopeId, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("ApiRetrofit"), ApiRetrofitDefinition.instance, Kind.Singleton, new ArrayList<>()), module);
        // AppModule passes false as the created-at-start argument, so for that module this branch
        // adds nothing and the singleton is built on first lookup.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(registrationApiRetro);
        }

        SingleInstanceFactory registrationTrainRetro = ModuleExtKt.createAndRegister(new BeanDefinition<>(rootScopeId, Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("TrainSchemaRetrofit"), TrainRetrofitDefinition.instance, Kind.Singleton, new ArrayList<>()), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(registrationTrainRetro);
        }

        return Unit.INSTANCE;
    }
}
