/*
 * Orders transactions by getTime_us, newest first; the presenter passed to the constructor is not
 * kept.
 */
package app.market.details2;

import com.zentatix.android.market.data.TransactionData;
import com.zentatix.android.market.presenter.DetailsDealOrderListPresenter;

import java.util.Comparator;

public class TransactionTimeComparator implements Comparator<TransactionData> {

    public TransactionTimeComparator(DetailsDealOrderListPresenter presenter) {
    }

    @Override
    public int compare(TransactionData transactionData1, TransactionData transactionData2) {
        // Example: times 200 and 100 return -1, so 200 sorts before 100; equal times return 0.
        if (transactionData1.getTime_us() == transactionData2.getTime_us()) {
            return 0;
        } else if (transactionData1.getTime_us() < transactionData2.getTime_us()) {
            return 1;
        } else {
            return -1;
        }
    }
}
