package ru.cybenia.app.presentation.variant.alrabex.details;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import message.SystemMessageSender;

import app.injection.b_2;

/**
 * Supplies SystemMessageSender to the details presenter. Lookup follows the same holder rule as
 * the other Provide classes.
 */
public final class ProvideMessageSender extends m_2 implements a_2 {
   public ProvideMessageSender(zg.a_2 holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // A b_2 holder resolves through j2(). Otherwise R4().a.d is used.
      zg.a_2 component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof b_2 ? ((b_2) component).j2() : component.R4().a.d).a(c0_2.a(SystemMessageSender.class), null, null);
   }

   public final zg.a_2 holder;
}
