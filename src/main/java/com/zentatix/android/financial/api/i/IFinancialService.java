/*
 * Service contract, obtained through the router's IProvider type, for opening the vault access and
 * Bdd access flows from a context given as Object, each tagged with an int from value.
 */
package com.zentatix.android.financial.api.i;

import com.zentatix.android.router.template.IProvider;

public interface IFinancialService extends IProvider {

    void openVaultAccess(final Object context, final String asset, final int from);

    void openBddAccess(final Object context, final int from);
}
