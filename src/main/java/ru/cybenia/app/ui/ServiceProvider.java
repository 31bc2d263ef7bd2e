package ru.cybenia.app.ui;

import android.content.ComponentCallbacks;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import message.SystemMessageSender;

public final class ServiceProvider extends m_2 implements a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Each invoke repeats the SystemMessageSender lookup for these callbacks, passing null for
        // both extra arguments.
        return t2.a_2.n(this.callbacks).a(c0_2.a(SystemMessageSender.class), null, null);
    }

    public ServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
