package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ReponseBase;

import rx.functions.Func1;

/**
 * Stateless shared Func1 that maps a ReponseBase to the value of TicketService.isSuccess.
 */
final class ReponseBaseDataMapper implements Func1 {
  private static final ReponseBaseDataMapper INSTANCE = new ReponseBaseDataMapper();

  private ReponseBaseDataMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object base) {
    return TicketService.isSuccess((ReponseBase) base);
  }
}
