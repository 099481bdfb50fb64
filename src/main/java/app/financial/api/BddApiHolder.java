/*
 * Holds one BddDepositApi client, built by ServiceFactory when constructed.
 */
package app.financial.api;

import app.network.ServiceFactory;

public class BddApiHolder {
    public BddDepositApi service = ServiceFactory.create(BddDepositApi.class);
}
