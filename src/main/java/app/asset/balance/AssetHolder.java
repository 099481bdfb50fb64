/*
 * Holds an asset summary together with the presenter given at construction; info stays null until
 * something assigns it.
 */
package app.asset.balance;

import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.presenter.AssetsPresenter;

public class AssetHolder {

    public AssetInfo info;
    public AssetsPresenter presenter;

    public AssetHolder(AssetsPresenter presenter) {
        this.presenter = presenter;
    }

}
