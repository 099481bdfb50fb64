/*
 * Holds one MutableLiveData per home section, so the presenter can post results and the fragment
 * can observe them; a ViewModel outlives the recreation of its owner.
 */
package com.zentatix.android.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.home.data.AnnouncementListResult;
import com.zentatix.android.home.data.HPBeginnerGuideData;
import com.zentatix.android.home.data.ListGroup;

import java.util.List;

/**
 * Home page sections, posted by HomepagePresenter and observed by HomepageFragment.
 */
public class HPViewModel extends ViewModel {

    /**
     * Banners; an empty list when the response has none.
     */
    public MutableLiveData<List> bannerData;
    /**
     * coinData carries an AnnouncementListResult, and fastPayInfo carries an HPBeginnerGuideData.
     */
    public MutableLiveData<AnnouncementListResult> coinData;
    public MutableLiveData<HPBeginnerGuideData> fastPayInfo;
    /**
     * Dashboard pages of ten entries each; null when there is no dashboard.
     */
    public MutableLiveData<List> guideData;
    /**
     * The market list of the selected tab.
     */
    public MutableLiveData<List<ListGroup>> spotLiveData;
    /**
     * The position (without header) of a market row to refresh.
     */
    public MutableLiveData<Integer> fundData;
}
