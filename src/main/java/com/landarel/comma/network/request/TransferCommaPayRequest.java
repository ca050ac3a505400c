/*
 * Builds a transfer body holding a double amount and a target list that the constructor seeds with
 * one email and xid pair.
 */
package com.landarel.comma.network.request;

import java.util.ArrayList;
import java.util.List;

public class TransferCommaPayRequest {

  private double commaPay;
  private List<Targets> targets = new ArrayList<>();

  public TransferCommaPayRequest(double commaPay, String email, String xid) {
    this.commaPay = commaPay;
    targets.add(new Targets(email, xid));
  }

  private class Targets {

    String email;
    String xid;

    public Targets(String email, String xid) {
      this.email = email;
      this.xid = xid;
    }
  }
}
