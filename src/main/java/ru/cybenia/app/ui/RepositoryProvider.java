package ru.cybenia.app.ui;

import android.content.ComponentCallbacks;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import repository.Repository;

public final class RepositoryProvider extends m_2 implements a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Each invoke repeats the Repository lookup for these callbacks, passing null for both
        // extra arguments.
        return t2.a_2.n(this.callbacks).a(c0_2.a(Repository.class), null, null);
    }

    public RepositoryProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
