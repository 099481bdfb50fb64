/*
 * Adds a single swap market with fixed values.
 */
package stub.exchange;

/**
 * The swap testnet (simulated trading): the app's testnet host (ApiHostConstants) is this same
 * stand-in, so the testnet contracts are swap markets here, named as the app names them
 * (BTCUSDT_ST_SWAP, its default), listed, quoted and traded through the swap routes.
 */
public class TestnetRoutes {

    public static void install(ExchangeServer server) {
        server.state.addMarket("BTCUSDT_ST_SWAP", "BTC", "USDT", "swap", "USDT", "43010", 1, 0);
    }
}
