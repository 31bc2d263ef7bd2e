package app.di2;

import android.app.Application;
import android.content.Context;

import bd.l_2;

import cd.c0_2;
import cd.k_2;
import cd.m_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import jd.d_2;

import pc.o_2;

public final class AppModule extends m_2 implements l_2 {
    public final Context context;

    public AppModule(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        eh.a_2 module = (eh.a_2) receiver;
        k_2.g(module, "$this$module");
        // Declares the Application as a singleton in the root scope.
        ApplicationProvider provider = new ApplicationProvider(this.context);
        gh.b_2 rootScopeQualifier = hh.a_2.f;
        bh.c_2 kind = bh.c_2.Singleton;
        bh.a_2 definition = new bh.a_2<>(rootScopeQualifier, c0_2.a(Application.class), null, provider, kind);
        ch.b_2 factory = ModuleExtKt.createAndRegister(definition, module);
        if (module.a) {
            ((HashSet) module.c).add(factory);
        }
        // Binds the same instance to Context and Application as secondary types.
        d_2[] boundTypes = new d_2[2];
        d_2 contextType = c0_2.a(Context.class);
        // The loop counter is declared here and must start at 0 so the loop below covers both
        // bound types.
        int i = 0;
        boundTypes[0] = contextType;
        boundTypes[1] = c0_2.a(Application.class);
        Collection secondaryTypes = definition.f;
        k_2.g(secondaryTypes, "<this>");
        // The capacity covers the existing secondary types plus the two bound types.
        ArrayList list = new ArrayList<>(secondaryTypes.size() + 2);
        list.addAll(secondaryTypes);
        o_2.Z(list, boundTypes);
        // The definition gets a new list, not an in-place change to its old collection.
        definition.f = list;
        // The same factory is registered once per bound type, so Context and Application lookups
        // both reach it.
        for (; i < 2; i++) {
            d_2 boundType = boundTypes[i];
            bh.a_2 factoryDefinition = factory.a;
            module.d(d.c_2.j(boundType, factoryDefinition.c, factoryDefinition.a_5), factory, true);
        }
        return oc.o_2.a;
    }
}
