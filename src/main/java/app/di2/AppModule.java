/*
 * Builds a dependency-injection module entry that exposes one application object. Invoking this
 * Function1 on a module receiver creates a singleton definition whose provider is an
 * ApplicationProvider over the stored context. It wraps and registers that definition through
 * ModuleExtKt.createAndRegister, then appends Context and Application to the definition's
 * secondary types. Finally it passes each of those two types, with the factory and true, to
 * module.d.
 */
package app.di2;

import kotlin.Unit;
import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;

public final class AppModule extends Lambda implements Function1 {
    public final Context context;

    /**
     * super(1) gives the Lambda base an arity of one, matching invoke's single receiver argument.
     */
    public AppModule(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        eh.a_2 module = (eh.a_2) receiver;
        // Throws if the receiver is null; the string only names the parameter in the error
        // message.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Declares the Application as a singleton in the root scope.
        ApplicationProvider provider = new ApplicationProvider(this.context);
        gh.b_2 rootScopeQualifier = hh.a_2.f;
        bh.c_2 kind = bh.c_2.Singleton;
        bh.a_2 definition = new bh.a_2<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Application.class), null, provider, kind);
        ch.b_2 factory = ModuleExtKt.createAndRegister(definition, module);
        // The factory goes into module.c only when module.a is true, and the cast requires
        // module.c to be a HashSet at run time.
        if (module.a) {
            ((HashSet) module.c).add(factory);
        }
        // Binds the same instance to Context and Application as secondary types.
        KClass[] boundTypes = new KClass[2];
        KClass contextType = Reflection.getOrCreateKotlinClass(Context.class);
        // i doubles as the loop index below, so the loop visits boundTypes[0] and then
        // boundTypes[1].
        int i = 0;
        boundTypes[0] = contextType;
        boundTypes[1] = Reflection.getOrCreateKotlinClass(Application.class);
        Collection secondaryTypes = definition.f;
        Intrinsics.checkNotNullParameter(secondaryTypes, "<this>");
        // The list is sized for the existing secondary types plus the two added here, so it fills
        // without growing; one existing type gives capacity 3.
        ArrayList list = new ArrayList<>(secondaryTypes.size() + 2);
        list.addAll(secondaryTypes);
        // Appends the array's elements in order, Context then Application, after any types already
        // present.
        CollectionsKt.addAll(list, boundTypes);
        // definition.f is replaced with the new list rather than mutated, so the collection it
        // held before is not changed here.
        definition.f = list;
        // Runs exactly twice; each call pairs one bound type with the c and a_5 values of the
        // factory's definition and passes the same factory.
        for (; i < 2; i++) {
            KClass boundType = boundTypes[i];
            bh.a_2 factoryDefinition = factory.a;
            module.d(d.c_2.j(boundType, factoryDefinition.c, factoryDefinition.a_5), factory, true);
        }
        // Function1 must return an object, so Unit.INSTANCE is returned while the module itself
        // was changed in place.
        return Unit.INSTANCE;
    }
}
