package app.core.module.ws.socket.contract;

/**
 * A page of the market tab's pager (HQPagerAdapter): each market list (spot, swap, options) is a
 * fragment of this type, built by class from MarketMainColumns and told its column by the "_id"
 * argument.
 */
public interface ContractFragment {
}
