/*
 * Stateless shared raw Func1 that casts each input to ResultForB2C and returns whatever
 * TicketService.extractResultData produces for it.
 */
package com.nornelix.flight.model.account;

import com.nornelix.flight.model.datamodels.ResultForB2C;

import rx.functions.Func1;

final class B2CResultMapper implements Func1 {
  private static final B2CResultMapper INSTANCE = new B2CResultMapper();

  private B2CResultMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object b2CResult) {
    return TicketService.extractResultData((ResultForB2C) b2CResult);
  }
}
