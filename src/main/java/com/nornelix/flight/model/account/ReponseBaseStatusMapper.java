package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

import rx.functions.Func1;

/**
 * Stateless shared Func1 that maps a ReponseBase to the value of TicketService.toAutoTran.
 */
final class ReponseBaseStatusMapper implements Func1 {
  private static final ReponseBaseStatusMapper INSTANCE = new ReponseBaseStatusMapper();

  private ReponseBaseStatusMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object base) {
    return TicketService.toAutoTran((ReponseBase) base);
  }
}
