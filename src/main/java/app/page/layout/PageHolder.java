/*
 * Pairs a Context with a PageContainer and queries the container's layout once during
 * construction.
 */
package app.page.layout;

import android.content.Context;

public class PageHolder {


    public Context context;

    public PageContainer page;



    public PageHolder(Context context, PageContainer page) {
        this.context = context;
        this.page = page;
        page.getLayout();
    }
}
