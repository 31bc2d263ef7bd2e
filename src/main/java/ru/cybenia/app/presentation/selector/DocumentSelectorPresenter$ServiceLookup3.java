package ru.cybenia.app.presentation.selector;

import bd.Function0;

import cd.Lambda;
import cd.Reflection;

import message.SystemMessageSender;

import app.injection.a_2;
import app.injection.b_2;

/**
 * Initializer for the systemMessageSender Lazy. It runs at most once, on first read, and gets
 * SystemMessageSender by class.
 */
public final class DocumentSelectorPresenter$ServiceLookup3 extends Lambda implements Function0 {
    public final a_2 koinHolder;

    public DocumentSelectorPresenter$ServiceLookup3(a_2 koinHolder) {
        super(0);
        this.koinHolder = koinHolder;
    }

    /**
     * Both extra lookup arguments are null, so only the class selects the instance.
     */
    @Override
    public final Object invoke() {
        a_2 koinHolder2 = this.koinHolder;
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (koinHolder2 instanceof b_2 ? ((b_2) koinHolder2).j2() : koinHolder2.R4().a.d).a(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
    }
}
