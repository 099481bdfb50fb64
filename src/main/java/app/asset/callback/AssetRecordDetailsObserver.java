/*
 * Takes one transaction record returned for the details page and stores it in the presenter's
 * details view model. The LiveData is created the first time it is needed. The view model and task
 * id go to the base observer, while the presenter supplies the target view model.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetRecordData;
import com.zentatix.android.asset.presenter.AssetRecordDetailsPresenter;
import com.zentatix.android.asset.vm.AssetDetailsViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.ui.mvp.BasePresenterObserver;

public class AssetRecordDetailsObserver extends BasePresenterObserver {
    public final AssetRecordDetailsPresenter presenter;

    public AssetRecordDetailsObserver(AssetRecordDetailsPresenter presenter, IViewModel model, int taskId) {
        super(model, taskId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        AssetRecordData depositHistory = (AssetRecordData) object;
        AssetDetailsViewModel assetRecordDetailsViewModel= presenter.assetDetailsViewModel;
        if(assetRecordDetailsViewModel.recordData == null){
            assetRecordDetailsViewModel.recordData = new MutableLiveData<>();
        }
        // setValue, unlike postValue, must run on the main thread. A null record is passed through
        // unchanged.
        assetRecordDetailsViewModel.recordData.setValue(depositHistory);
    }
}
